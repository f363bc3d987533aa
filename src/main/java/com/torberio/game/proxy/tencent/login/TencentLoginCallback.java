/*
 * Receives MSDK login results as a WGPlatformObserver and turns each one into a success or failure
 * report to XMUserManagerImpl. OnLoginNotify branches on loginRet.flag. Success codes go to
 * handleLoginInfo, which records the platform in TencentConstants.isUseQQPlatform, stores the
 * token data in a static bean and builds an XMUser. A missing-WeChat code shows a dialog that
 * reports failure when confirmed. Code -2 reopens a QQ or WeChat chooser whose buttons start a new
 * WGLogin. The remaining codes report "failed" or "cancel". The activity passed to the constructor
 * hosts every dialog and launch.
 */
package com.torberio.game.proxy.tencent.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.ss1.game.tencent.ui.AbcLoginChooseActivity;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.remote.api.RelationRet;
import com.torberio.game.proxy.XMUser;
import com.torberio.game.proxy.XMUserManagerImpl;
import com.torberio.game.proxy.XMUtils;
import com.torberio.game.proxy.tencent.TencentConstants;
import com.torberio.game.proxy.tencent.TencentUtils;
import com.torberio.game.proxy.tencent.ui.XMLoginChooseDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginCallback implements WGPlatformObserver {

	/**
	 * The constructor dereferences the activity for logging, so passing null throws at
	 * construction.
	 */
	private static final String TAG = "XM";
	private Activity mActivity;
	/**
	 * Static, so it is shared by every callback instance; it holds the last successful login and
	 * is null until the first one.
	 */
	private static TencentLoginInfoBean loginSuccessBean;

	public TencentLoginCallback(Activity activity) {
		Log.i(TAG, "------------\u4f20\u5165\u56de\u8c03\u4e2d\u7684Activity : "
				+ activity.getComponentName().toString() + "--------------------");
		this.mActivity = activity;
	}

	@Override
	public String OnCrashExtMessageNotify() {
		// Returning null adds no extra message to crash reports.
		return null;
	}

	@Override
	public void OnLoginNotify(LoginRet loginRet) {
		TencentUtils.logCallbackInfo(loginRet.platform, "\u767b\u5f55", loginRet.flag,
				loginRet.desc);
		// Flags 0 and 2005 count as success; 2002 and 1001 report "cancel"; every other flag
		// except 2000 and -2 reports "failed".
		switch (loginRet.flag) {
		case 0:
		case 2005:
			Log.i(TAG, "------------------\u6388\u6743\u6210\u529f-----------------------");
			handleLoginInfo(loginRet);
			break;
		case 2003:
			Log.i(TAG, "------------------\u7528\u6237\u62d2\u7edd\u5fae\u4fe1\u6388\u6743-----------------------");
			XMUserManagerImpl.getInstance()
					.onQQWeixinLoginFail("failed");
			break;
		case 2002:
		case 1001:
			Log.i(TAG, "------------------\u7528\u6237\u53d6\u6d88\u6388\u6743-----------------------");
			XMUserManagerImpl.getInstance().onQQWeixinLoginFail(
					"cancel");
			break;
		// No failure is reported here; it is sent only after the user confirms the install dialog.
		case 2000:
			Log.i(TAG, "------------------\u73a9\u5bb6\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef-----------------------");
			showInstallWXDialog();
			break;
		case 2001:
			Log.i(TAG, "------------------\u73a9\u5bb6\u5fae\u4fe1\u5ba2\u6237\u7aef\u4e0d\u652f\u6301\u6b64\u63a5\u53e3-----------------------");
			XMUserManagerImpl.getInstance()
					.onQQWeixinLoginFail("failed");
			break;
		case 1004:
			Log.i(TAG, "------------------\u73a9\u5bb6\u8bbe\u5907\u672a\u5b89\u88c5QQ\u5ba2\u6237\u7aef-----------------------");
			XMUserManagerImpl.getInstance()
					.onQQWeixinLoginFail("failed");
			break;
		case 1005:
			Log.i(TAG, "------------------\u73a9\u5bb6\u624bQ\u5ba2\u6237\u7aef\u4e0d\u652f\u6301\u6b64\u63a5\u53e3-----------------------");
			XMUserManagerImpl.getInstance()
					.onQQWeixinLoginFail("failed");
			break;
		// This is the only failure path that reports nothing and instead lets the user pick a
		// platform again.
		case -2:
			Log.i(TAG, "------------------\u81ea\u52a8\u767b\u5f55\u6821\u9a8c\u672c\u5730\u6570\u636e\u5931\u6548-----------------------");
			showLoginWindow(loginRet);
			break;
		case -3:
			Log.i(TAG, "------------------\u73a9\u5bb6\u8d26\u53f7\u4e0d\u5728\u767d\u540d\u5355\u4e2d-----------------------");
			XMUserManagerImpl.getInstance()
					.onQQWeixinLoginFail("failed");
			break;
		default:
			Log.i(TAG, "------------------\u672a\u77e5\u767b\u5f55\u9519\u8bef-----------------------");
			XMUserManagerImpl.getInstance()
					.onQQWeixinLoginFail("failed");
			break;
		}
	}

	@Override
	public void OnRelationNotify(RelationRet relationRet) {

	}

	/**
	 * 腾讯登录成功之后，封装登录数据并通知登录成功
	 * 
	 * @param loginRet
	 */
	@SuppressLint("NewApi")
	private void handleLoginInfo(LoginRet loginRet) {
		// If the platform is neither QQ nor Weixin, isUseQQPlatform keeps its previous value, and
		// that value picks the label written below.
		if (loginRet.platform == EPlatform.ePlatform_QQ.val()) {
			Log.i(TAG, "------------------QQ\u6388\u6743\u6210\u529f-----------------------");
			TencentConstants.isUseQQPlatform = true;
		} else if (loginRet.platform == EPlatform.ePlatform_Weixin.val()) {
			Log.i(TAG, "------------------\u5fae\u4fe1\u6388\u6743\u6210\u529f-----------------------");
			TencentConstants.isUseQQPlatform = false;
		}
		// This local hides the static field of the same name; it is copied into that field by
		// setLoginSuccessBean further down.
		TencentLoginInfoBean loginSuccessBean = new TencentLoginInfoBean();

		loginSuccessBean.setOpenId(loginRet.open_id);
		loginSuccessBean.setPf(loginRet.pf);
		loginSuccessBean.setPfKey(loginRet.pf_key);
		loginSuccessBean.setTokenCollection(loginRet.token);
		// Without an activity the bean is discarded and neither success nor failure is reported.
		if (mActivity == null) {
			Log.e(TAG, "login activity is null");
			return;
		}

		String weixin_or_qq;
		if (TencentConstants.isUseQQPlatform) {
			weixin_or_qq = "qq";
		} else {
			weixin_or_qq = "weixin";
		}
		// Produces, for example, {"token":"…","weixin_or_qq":"qq"}; if a put fails, the JSON is
		// still encoded with whatever was added before the failure.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", loginSuccessBean.getToken());
			jsonObject.put("weixin_or_qq", weixin_or_qq);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.i(TAG, e.toString());
		}

		setLoginSuccessBean(loginSuccessBean);
		// Base64.DEFAULT inserts line breaks (every 76 output characters and at the end), so a
		// 100-byte JSON gives 136 characters with embedded newlines; replaceAll strips them into
		// one line. The openId is passed as both the first and the fourth argument.
		XMUser user = new XMUser(loginSuccessBean.getOpenId(),
				XMUtils.getChannel(mActivity), Base64.encodeToString(
						jsonObject.toString().getBytes(), Base64.DEFAULT).replaceAll("\n", ""),
				loginSuccessBean.getOpenId(),
				XMUtils.getProductCode(mActivity));
		XMUserManagerImpl.getInstance().onQQWeixinLoginSuccess(user);
	}

	/**
	 * 未安装微信时弹出提示，确认后通知登录失败
	 */
	private void showInstallWXDialog() {
		if (mActivity == null) {
			Log.e(TAG, "Activity\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u663e\u793a\u672a\u5b89\u88c5\u5fae\u4fe1\u7684\u63d0\u793a\u4fe1\u606f");
			return;
		}
		// Dialog creation is posted to the UI thread, so this method can be called from any
		// thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						mActivity);
				builder.setTitle("\u63d0\u793a");
				builder.setMessage("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5b89\u88c5\u540e\u518d\u6b21\u5c1d\u8bd5\u767b\u5f55");
				// Not cancelable, so the button is the only way out and the failure report is
				// always sent.
				builder.setCancelable(false);
				builder.setNegativeButton("\u786e\u5b9a",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								XMUserManagerImpl.getInstance()
										.onQQWeixinLoginFail(
												"failed");
							}

						});
				builder.show();
			}
		});
	}

	/**
	 * 本地登录数据失效时重新让用户选择登录方式；
	 * Unity或FlashAir游戏使用activity，其他游戏使用dialog
	 * 
	 * @param loginRet
	 */
	private void showLoginWindow(LoginRet loginRet) {
		Log.i(TAG, "------------------\u767b\u5f55\u6388\u6743-----------------------");
		// Class.forName only probes whether these classes exist in the app; a
		// ClassNotFoundException just leaves the reference null.
		Class<?> clazzUnity = null;
	    Class<?> clazzFlash = null;
	    try{	
	    	 clazzUnity = Class.forName("com.unity3d.player.UnityPlayerActivity");
	     }catch(ClassNotFoundException e){
	    	 Log.i(TAG, "----------------\u975eUnity\u6e38\u620f------------------------");
	     }
        try{
        	clazzFlash = Class.forName("com.ane.ljsdk.XMAirSplashActivity");
        }catch(ClassNotFoundException e){
       	 Log.i(TAG, "-----------------\u975eFlashAir\u6e38\u620f-----------------------");
        }
		// Either class being present selects the full-screen chooser activity; otherwise the
		// dialog is used.
		if (clazzUnity != null || clazzFlash !=null) {
			Log.i(TAG, "\u767b\u5f55\u9009\u62e9\u754c\u9762\u4f7f\u7528activity");
			showActivityLoginWindow();
		} else {
			Log.i(TAG, "\u767b\u5f55\u9009\u62e9\u754c\u9762\u4f7f\u7528dialog");
			showDialogLoginWindow();
		}
	}

	/**
	 * 用户选择QQ登录或者微信登录的dialog
	 */
	private void showDialogLoginWindow() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				XMLoginChooseDialog.Builder builder = new XMLoginChooseDialog.Builder(
						mActivity);
				builder.setNegativeButton("QQ\u8d26\u53f7\u767b\u5f55",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Records the choice before starting login; handleLoginInfo sets
								// it again from the platform MSDK reports.
								TencentConstants.isUseQQPlatform = true;
								WGPlatform
										.WGLogin(EPlatform.ePlatform_QQ);
								Log.i(TAG, "\u9009\u62e9QQ\u767b\u9646");
							}

						});

				builder.setPositiveButton("\u5fae\u4fe1\u8d26\u53f7\u767b\u5f55",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								TencentConstants.isUseQQPlatform = false;
								WGPlatform
										.WGLogin(EPlatform.ePlatform_Weixin);
								Log.i(TAG, "\u9009\u62e9\u5fae\u4fe1\u767b\u9646");
							}

						});
				builder.show();
			}
		});
	}

	/**
	 * 用户选择QQ登录或者微信登录的activity
	 */
	private void showActivityLoginWindow() {
		// Starts the chooser activity from the callback's activity; no result is requested back.
		Intent intent = new Intent(mActivity, AbcLoginChooseActivity.class);
		mActivity.startActivity(intent);
	}

	@Override
	public void OnWakeupNotify(WakeupRet wakeupRet) {
	}

	/**
	 * Returns null until a login has succeeded and reached setLoginSuccessBean.
	 */
	public static TencentLoginInfoBean getLoginSuccessBean() {
		return loginSuccessBean;
	}

	public static void setLoginSuccessBean(TencentLoginInfoBean loginSuccessBean) {
		TencentLoginCallback.loginSuccessBean = loginSuccessBean;
	}

}
