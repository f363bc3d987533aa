/*
 * Builds its screen as a vertical column with a QQ button above a WeChat button. A click records
 * in the shared TencentConstants.isUseQQPlatform whether QQ was chosen, asks WGPlatform to log in
 * with that platform and closes the activity. The login result therefore comes back through the
 * WGPlatform observer, not here.
 */
package com.ss1.game.tencent.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.torberio.game.proxy.tencent.TencentConstants;

/**
 * Lets the player of a Unity or FlashAir game choose QQ or WeChat login, then finishes.
 */
public class AbcLoginChooseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setFitsSystemWindows(true);
		layout.addView(choice("QQ\u8d26\u53f7\u767b\u5f55", EPlatform.ePlatform_QQ));
		layout.addView(choice("\u5fae\u4fe1\u8d26\u53f7\u767b\u5f55", EPlatform.ePlatform_Weixin));
		setContentView(layout);
	}

	private Button choice(String text, final EPlatform platform) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// True only for QQ, so the WeChat button also clears a flag left set by an earlier
				// QQ choice.
				TencentConstants.isUseQQPlatform = platform == EPlatform.ePlatform_QQ;
				WGPlatform.WGLogin(platform);
				finish();
			}
		});
		return button;
	}
}
