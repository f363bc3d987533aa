/*
 * Starts GameActivity under Robolectric to check what XMActivityStubImpl does at each entry point.
 * It covers Unipay creation and SDK set-up at start, and login results arriving with the launch
 * intent, with a new intent or as an activity result.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torberio.game.proxy.tencent.TencentConstants;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class XMActivityStubImplTest extends GameTestBase {

    @Test
    public void applicationInitCreatesUnipay() {
        // Cleared first, because the static may still hold an instance from an earlier test.
        TencentConstants.unipayAPI = null;
        start(new Intent());
        assertNotNull(TencentConstants.unipayAPI);
    }

    @Test
    public void onCreateInitialisesSdkAndHandsLaunchResultOn() {
        start(loginResult(0, 2));
        // The first WGPlatform line is expected to be Initialized, with offerId equal to qqAppId;
        // setUp puts no separate offerId key.
        assertTrue(ShadowLog.getLogsForTag("WGPlatform").get(0).msg.contains(
                "qqAppId=1104936064, offerId=1104936064, qqAppKey=qqkey, wxAppId=wx123, msdkKey=msdk9"));
        assertEquals(1, users.size());
    }

    @Test
    public void newIntentReplacesIntentAndHandsResultOn() {
        ActivityController<GameActivity> game = start(new Intent());
        Intent result = loginResult(0, 1);
        game.newIntent(result);
        assertSame(result, game.get().getIntent());
        assertEquals(1, users.size());
    }

    @Test
    public void activityResultHandsResultOnAndPassesNull() {
        GameActivity game = start(new Intent()).get();
        // A null result is expected to be ignored without error; then flag 1001 on platform 2
        // should arrive as the failure reason "cancel".
        game.onActivityResult(1, 0, null);
        assertEquals(0, users.size());
        game.onActivityResult(1, -1, loginResult(1001, 2));
        assertEquals("[cancel]", failures.toString());
    }
}
