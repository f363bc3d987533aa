/*
 * All nine hooks do nothing, so a call through super adds no work and a hook left unoverridden is
 * a no-op. They receive the Activity as an argument, so the game forwards its own lifecycle calls
 * to them.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of XMActivityStubImpl: the lifecycle hooks it calls through super, each empty.
 */
public class XMStatActivityStub {

    public void applicationInit(Activity activity) {
    }

    public void onCreate(Activity a) {
    }

    public void onPause(Activity a) {
    }

    public void onRestart(Activity a) {
    }

    public void onStop(Activity a) {
    }

    public void onResume(Activity a) {
    }

    public void onDestroy(Activity a) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data) {
    }
}
