/*
 * Before each test, empties the recorded results and installs on the XMUserManagerImpl singleton a
 * listener that appends to them. It also gives the Robolectric application fixed manifest
 * meta-data for XMUtils to read. Subclasses then start GameActivity through start(), optionally
 * with a fake login from loginResult(), and assert on users and failures.
 */
package com.torberio.game.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the example game with its meta-data set and records what its listener is told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /** What the game's listener was told: the users on success, the reasons on failure. */
    protected static final List<XMUser> users = new ArrayList<XMUser>();
    protected static final List<String> failures = new ArrayList<String>();

    @Before
    public void setUp() {
        // The lists are static, so without clearing they would keep results from earlier tests.
        users.clear();
        failures.clear();
        XMUserManagerImpl.getInstance().setUserListener(new XMUserListener() {
            @Override
            public void onLoginSuccess(XMUser user) {
                users.add(user);
            }

            @Override
            public void onLoginFailed(String reason) {
                failures.add(reason);
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // Stored as an int, as a numeric manifest value is; the initialisation log is expected to
        // show it as its digits.
        metaData.putInt("qqAppId", 1104936064);
        metaData.putString("qqAppKey", "qqkey");
        metaData.putString("weixinAppId", "wx123");
        metaData.putString("msdkKey", "msdk9");
        metaData.putString("channel", "ch7");
        metaData.putString("productCode", "p42");
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(
                context.getPackageName()).applicationInfo.metaData = metaData;
    }

    /** A login result as QQ or WeChat hands it back to the game. */
    protected static Intent loginResult(int flag, int platform) {
        // WGPlatform treats an intent as a login result only when it has a flag extra. The open id
        // and the token are fixed as "open-1" and "token-1".
        return new Intent().putExtra("flag", flag).putExtra("platform", platform)
                .putExtra("open_id", "open-1").putExtra("access_token", "token-1");
    }

    protected static ActivityController<GameActivity> start(Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the activity's onCreate
        // and onResume have run by the time it returns.
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }
}
