/*
 * Every callback runs the Activity's own super call first and then passes the same event to one
 * XMActivityStubImpl, so that object sees the events in the framework's order. onCreate makes two
 * calls, applicationInit then onCreate; each of the other callbacks maps to one call.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The example game: it starts the SDK layer from its own onCreate and forwards its lifecycle.
 */
public class GameActivity extends Activity {

    private final XMActivityStubImpl stub = new XMActivityStubImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of this activity, not once per process; the tests expect it to
        // create TencentConstants.unipayAPI.
        stub.applicationInit(this);
        stub.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stub.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stub.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        stub.onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stub.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stub.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        stub.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null, as when the started activity returned nothing; it is passed on
        // unchanged.
        stub.onActivityResult(this, requestCode, resultCode, data);
    }
}
