/*
 * XMUserManagerImpl calls one of these per reported result, on the reporting thread.
 */
package com.torberio.game.proxy;

/**
 * Implemented by the game to receive login results.
 */
public interface XMUserListener {

    void onLoginSuccess(XMUser user);

    void onLoginFailed(String reason);
}
