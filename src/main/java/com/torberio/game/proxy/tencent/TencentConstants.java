/*
 * Unsynchronised mutable statics shared by the login screens, the SDK layer and the tests;
 * unipayAPI stays null until assigned.
 */
package com.torberio.game.proxy.tencent;

import com.tencent.unipay.plugsdk.UnipayPlugAPI;

public class TencentConstants {

    public static UnipayPlugAPI unipayAPI;
    /** True when the login in progress or last made is QQ's, false when it is WeChat's. */
    public static boolean isUseQQPlatform;
}
