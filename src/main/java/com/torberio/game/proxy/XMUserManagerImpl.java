/*
 * One eagerly created instance holds a single listener, which setUserListener replaces, null
 * included. Each report goes straight to the listener set at that moment. A result reported while
 * none is set is only logged and is never delivered later.
 */
package com.torberio.game.proxy;

import android.util.Log;

/**
 * Hands QQ and WeChat login results to the game's listener.
 */
public class XMUserManagerImpl {

    private static final String TAG = "XM";
    private static final XMUserManagerImpl instance = new XMUserManagerImpl();
    private XMUserListener userListener;

    public static XMUserManagerImpl getInstance() {
        return instance;
    }

    public void setUserListener(XMUserListener userListener) {
        this.userListener = userListener;
    }

    public void onQQWeixinLoginSuccess(XMUser user) {
        if (userListener == null) {
            // The user's ID is read for this log line, so user must not be null even here.
            Log.i(TAG, "no user listener set, login success of " + user.getUserID() + " dropped");
            return;
        }
        userListener.onLoginSuccess(user);
    }

    public void onQQWeixinLoginFail(String reason) {
        if (userListener == null) {
            Log.i(TAG, "no user listener set, login failure dropped : " + reason);
            return;
        }
        userListener.onLoginFailed(reason);
    }
}
