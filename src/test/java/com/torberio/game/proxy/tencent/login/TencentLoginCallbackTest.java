/*
 * Feeds faked QQ and WeChat results through GameActivity and checks what TencentLoginCallback
 * makes of each flag: a user with a Base64 JSON token, a failure reason, or a dialog leading back
 * to login. It also checks that both login choosers set TencentConstants.isUseQQPlatform and call
 * WGLogin with the chosen platform.
 */
package com.torberio.game.proxy.tencent.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;

import com.ss1.game.tencent.ui.AbcLoginChooseActivity;
import com.torberio.game.proxy.GameTestBase;
import com.torberio.game.proxy.XMUser;
import com.torberio.game.proxy.tencent.TencentConstants;
import com.torberio.game.proxy.tencent.ui.XMLoginChooseDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

public class TencentLoginCallbackTest extends GameTestBase {

	private static JSONObject tokenOf(XMUser user) throws Exception {
		// The token is expected to be Base64 of a JSON object holding at least token and
		// weixin_or_qq.
		return new JSONObject(new String(Base64.decode(user.getToken(), Base64.DEFAULT)));
	}

	private static String lastLogin() {
		// Returns the last WGLogin line of the WGPlatform log, or null if there is none; lines
		// such as Initialized are skipped.
		String last = null;
		for (LogItem item : ShadowLog.getLogsForTag("WGPlatform")) {
			if (item.msg.startsWith("WGLogin")) {
				last = item.msg;
			}
		}
		return last;
	}

	@Test
	public void qqSuccessReachesGame() throws Exception {
		// Flag 0 on platform 2, the value of ePlatform_QQ; both user ID and user name are expected
		// to be the open id.
		start(loginResult(0, 2));
		XMUser user = users.get(0);
		assertEquals("open-1", user.getUserID());
		assertEquals("open-1", user.getUserName());
		assertEquals("ch7", user.getChannelID());
		assertEquals("p42", user.getProductCode());
		assertEquals("token-1", tokenOf(user).getString("token"));
		assertEquals("qq", tokenOf(user).getString("weixin_or_qq"));
		assertEquals("open-1", TencentLoginCallback.getLoginSuccessBean().getOpenId());
	}

	@Test
	public void weixinSuccessReachesGame() throws Exception {
		// Flag 2005 on platform 1, ePlatform_Weixin, is expected to give a user, not a failure.
		start(loginResult(2005, 1));
		assertEquals("token-1", tokenOf(users.get(0)).getString("token"));
		assertEquals("weixin", tokenOf(users.get(0)).getString("weixin_or_qq"));
	}

	@Test
	public void unlistedFlagFails() {
		start(loginResult(9999, 2));
		assertEquals("[failed]", failures.toString());
		assertTrue(users.isEmpty());
	}

	@Test
	public void expiredLoginOffersChoiceDialog() {
		// Set to the opposite of the choice clicked below, so the assertion shows that the click
		// changed it.
		TencentConstants.isUseQQPlatform = false;
		start(loginResult(-2, 2));
		XMLoginChooseDialog dialog = (XMLoginChooseDialog) ShadowDialog.getLatestDialog();
		// The buttons sit in the column that is the first child of the content view, with QQ at
		// index 0.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		Button qq = (Button) buttons.getChildAt(0);
		assertEquals("QQ\u8d26\u53f7\u767b\u5f55", qq.getText().toString());
		qq.performClick();
		assertTrue(TencentConstants.isUseQQPlatform);
		assertEquals("WGLogin ePlatform_QQ", lastLogin());
		// The QQ listener is expected to dismiss the dialog itself, since XMLoginChooseDialog's
		// buttons do not close it.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void chooseActivityLogsInWithWeixin() {
		TencentConstants.isUseQQPlatform = true;
		AbcLoginChooseActivity activity = Robolectric.buildActivity(AbcLoginChooseActivity.class).setup().get();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(1).performClick();
		assertFalse(TencentConstants.isUseQQPlatform);
		assertEquals("WGLogin ePlatform_Weixin", lastLogin());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void missingWeixinDialogReportsFailure() {
		start(loginResult(2000, 1));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(failures.isEmpty());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog hands button clicks to its listener through a message, so the main looper
		// must run before the failure can be seen.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[failed]", failures.toString());
	}
}
