/*
 * Forwards each host Activity lifecycle event to the Tencent MSDK platform (WGPlatform) after the
 * parent stat stub has handled it. applicationInit stores the activity and creates the Unipay
 * payment API, and onCreate and onNewIntent initialise MSDK with app ids read through
 * XMUtils.getXMConfig. onCreate and onResume register a fresh TencentLoginCallback as the MSDK
 * observer. onCreate, onRestart, onResume and onNewIntent pass the current intent to
 * WGPlatform.handleCallback. onNewIntent uses the stored activity, so applicationInit must run
 * before it.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.torberio.game.proxy.tencent.TencentConstants;
import com.torberio.game.proxy.tencent.login.TencentLoginCallback;

public class XMActivityStubImpl extends XMStatActivityStub {

    private static final String TAG = "XM";
    /**
     * Set only in applicationInit; onNewIntent needs it to re-initialise MSDK and to replace the
     * activity's intent.
     */
    private Activity activity;
    /**
     * Also published through TencentConstants.unipayAPI, so other code can reach the same
     * instance.
     */
    private UnipayPlugAPI unipayAPI;

    @Override
    public void applicationInit(Activity activity) {
        super.applicationInit(activity);
        Log.i(TAG, "XM : applicationInit, current activity : " + activity);
        this.activity = activity;
        payInit(activity);
    }

    public void onCreate(Activity a) {
        super.onCreate(a);
        Log.i(TAG, "XM : onCreate, current activity : " + a);
        // MSDK is initialised here before the observer is registered and before the launch intent
        // is handed over.
        initTencentParams(a);
        WGPlatform.WGSetObserver(new TencentLoginCallback(a));

        Intent intent = a.getIntent();
        if (intent != null) {
            Log.i(TAG, "onCreate()\u65b9\u6cd5\u83b7\u53d6Intent\uff0c flags = " + intent.getFlags());
        } else {
            Log.i(TAG, "onCreate()\u65b9\u6cd5\u6ca1\u6709\u83b7\u53d6\u5230Intent");
        }
        // Called even when the intent is null; only the logging above depends on the null check.
        WGPlatform.handleCallback(intent);
    }

    public void onPause(Activity a) {
        super.onPause(a);
        Log.i(TAG, "XM : onPause, current activity : " + a);
        WGPlatform.onPause();
    }

    public void onRestart(Activity a) {
        super.onRestart(a);
        Log.i(TAG, "XM : onRestart, current activity : " + a);
        Intent intent = a.getIntent();
        if (intent != null) {
            Log.i(TAG, "onRestart()\u65b9\u6cd5\u83b7\u53d6Intent\uff0c flags = " + intent.getFlags());
        } else {
            Log.i(TAG, "onRestart()\u65b9\u6cd5\u6ca1\u6709\u83b7\u53d6\u5230Intent");
        }
        WGPlatform.handleCallback(intent);
        WGPlatform.onRestart();

    }

    public void onStop(Activity a) {
        super.onStop(a);
        Log.i(TAG, "XM : onStop, current activity : " + a);
        WGPlatform.onStop();
    }

    public void onResume(Activity a) {
        super.onResume(a);
        Log.i(TAG, "XM : onResume, current activity : " + a);
        // Re-registered on every resume with the resumed activity, so login callbacks show their
        // dialogs on the activity currently in front.
        WGPlatform.WGSetObserver(new TencentLoginCallback(a));
        Intent intent = a.getIntent();
        if (intent != null) {
            Log.i(TAG, "onResume()\u65b9\u6cd5\u83b7\u53d6Intent\uff0c flags = " + intent.getFlags());
        } else {
            Log.i(TAG, "onResume()\u65b9\u6cd5\u6ca1\u6709\u83b7\u53d6\u5230Intent");
        }
        // The intent is handed to MSDK before WGPlatform.onResume, matching the order used in
        // onRestart.
        WGPlatform.handleCallback(intent);
        WGPlatform.onResume();
    }

    public void onDestroy(Activity a) {
        super.onDestroy(a);
        Log.i(TAG, "XM : onDestroy, current activity : " + a);
        WGPlatform.onDestory(a);
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initTencentParams(activity);
        Log.i(TAG, "XM : onNewIntent : " + intent.toString());

        // setIntent makes later getIntent calls in onRestart and onResume return this intent
        // instead of the original launch intent.
        activity.setIntent(intent);
        if (intent != null) {
            Log.i(TAG, "\u65b9\u6cd5onNewIntent()\u83b7\u53d6Intent\uff0cflags =" + intent.getFlags());
        }
        WGPlatform.handleCallback(intent);// 处理QQ和微信跳转回游戏时传递的信息
    }

    public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(a, requestCode, resultCode, data);
        Log.i(TAG, "XM : onActivityResult, current activity : " + a);
        // Stays empty when no result intent came back; otherwise the numeric flags are appended,
        // so flags 0 log as "0".
        String flags = "";
        if (data != null) {
            flags += data.getFlags();
        }
        Log.i(TAG, "XM : requestCode = " + requestCode + ", resultCode = " + resultCode + ", Intent Flags = " + flags);
        WGPlatform.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds MSDK's base info from config keys and initialises the platform with it; called again
     * on every new intent.
     */
    private void initTencentParams(Activity activity) {
        MsdkBaseInfo baseInfo = new MsdkBaseInfo();
        baseInfo.qqAppId = XMUtils.getXMConfig(activity, "qqAppId");// QQ应用ID
        baseInfo.offerId = XMUtils.getXMConfig(activity, "qqAppId");// offerId同样使用QQ应用ID
        baseInfo.qqAppKey = XMUtils.getXMConfig(activity, "qqAppKey");
        baseInfo.wxAppId = XMUtils.getXMConfig(activity, "weixinAppId");// 微信应用ID
        baseInfo.msdkKey = XMUtils.getXMConfig(activity, "msdkKey");
        WGPlatform.Initialized(activity, baseInfo);
        WGPlatform.WGSetPermission(16777215);// 申请全部权限
    }

    private void payInit(Activity activity) {
        Log.i(TAG, "------------------------\u817e\u8baf\u652f\u4ed8\u521d\u59cb\u5316----------------------------");
        // One Unipay instance is created per applicationInit call, and each call replaces the
        // shared reference.
        unipayAPI = new UnipayPlugAPI(activity);
        TencentConstants.unipayAPI = unipayAPI;
    }
}
