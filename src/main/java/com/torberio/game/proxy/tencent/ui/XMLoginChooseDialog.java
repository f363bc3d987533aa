/*
 * The Builder collects a text and a listener for a negative and a positive button. show() builds a
 * new dialog with the two stacked vertically, negative on top, and displays it. A click passes the
 * dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE to that button's listener and does nothing else,
 * so a listener that wants the dialog closed must dismiss it.
 */
package com.torberio.game.proxy.tencent.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Lets the player choose QQ or WeChat login, one button each.
 */
public class XMLoginChooseDialog extends Dialog {

	public XMLoginChooseDialog(Context context) {
		super(context);
	}

	public static class Builder {

		private final Context context;
		private String negativeText;
		private String positiveText;
		private DialogInterface.OnClickListener negativeListener;
		private DialogInterface.OnClickListener positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Both setters should be called first: both buttons are always added, and a click calls
		 * its listener with no null check.
		 */
		public XMLoginChooseDialog show() {
			// Every call creates and shows a new dialog, so calling show() twice shows two.
			XMLoginChooseDialog dialog = new XMLoginChooseDialog(context);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
			layout.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
			dialog.setContentView(layout);
			dialog.show();
			return dialog;
		}

		private Button button(final XMLoginChooseDialog dialog, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = new Button(context);
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(dialog, which);
				}
			});
			return button;
		}
	}
}
