// Stand-in for Tencent MSDK, a sign-in service. Each call is logged under the tag WGPlatform; WGLogin
// opens no QQ or WeChat. A result intent (an int extra "flag", with "platform", "desc", "open_id",
// "pf", "pf_key" and "access_token") handed to handleCallback or onActivityResult stands for QQ or
// WeChat handing a login back: it reaches the observer once, as a LoginRet.
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.consts.TokenType;

public final class WGPlatform {
    private static final String TAG = "WGPlatform";
    private static WGPlatformObserver observer;

    /**
     * Only logs the settings here, unlike the real MSDK, which sets itself up from them.
     */
    public static void Initialized(Activity activity, MsdkBaseInfo info) {
        Log.i(TAG, "Initialized qqAppId=" + info.qqAppId + ", offerId=" + info.offerId + ", qqAppKey="
                + info.qqAppKey + ", wxAppId=" + info.wxAppId + ", msdkKey=" + info.msdkKey);
    }

    /**
     * Only logged here; in the real MSDK this sets the QQ permissions requested at login.
     */
    public static void WGSetPermission(int permission) {
        Log.i(TAG, "WGSetPermission " + permission);
    }

    public static void WGSetObserver(WGPlatformObserver platformObserver) {
        Log.i(TAG, "WGSetObserver " + platformObserver);
        observer = platformObserver;
    }

    public static void WGLogin(EPlatform platform) {
        Log.i(TAG, "WGLogin " + platform);
    }

    public static void handleCallback(Intent intent) {
        Log.i(TAG, "handleCallback " + intent);
        notifyLogin(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + ", " + resultCode + ", " + data);
        notifyLogin(data);
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestory(Activity activity) {
        Log.i(TAG, "onDestory " + activity);
    }

    private static void notifyLogin(Intent intent) {
        if (intent == null || !intent.hasExtra("flag")) {
            return;
        }
        LoginRet ret = new LoginRet();
        ret.flag = intent.getIntExtra("flag", 0);
        ret.platform = intent.getIntExtra("platform", 0);
        ret.desc = intent.getStringExtra("desc");
        ret.open_id = intent.getStringExtra("open_id");
        ret.pf = intent.getStringExtra("pf");
        ret.pf_key = intent.getStringExtra("pf_key");
        int type = ret.platform == EPlatform.ePlatform_QQ.val() ? TokenType.eToken_QQ_Access
                : TokenType.eToken_WX_Access;
        ret.token.add(new TokenRet(type, intent.getStringExtra("access_token")));
        intent.removeExtra("flag");
        observer.OnLoginNotify(ret);
    }
}
