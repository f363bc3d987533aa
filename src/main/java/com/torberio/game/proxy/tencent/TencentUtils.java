/*
 * Writes one info line per platform callback, naming the platform from its integer code.
 */
package com.torberio.game.proxy.tencent;

import android.util.Log;

import com.tencent.msdk.consts.EPlatform;

public class TencentUtils {

    private static final String TAG = "XM";

    /**
     * Codes other than QQ's and WeChat's are logged, not rejected: logCallbackInfo(5, "login", 0,
     * null) logs "platform 5 login : flag = 0, desc = null".
     */
    public static void logCallbackInfo(int platform, String action, int flag, String desc) {
        String name;
        if (platform == EPlatform.ePlatform_QQ.val()) {
            name = "QQ";
        } else if (platform == EPlatform.ePlatform_Weixin.val()) {
            name = "WeChat";
        } else {
            name = "platform " + platform;
        }
        Log.i(TAG, name + " " + action + " : flag = " + flag + ", desc = " + desc);
    }
}
