// Stand-in for Tencent MSDK, a sign-in service: the login platforms.
package com.tencent.msdk.consts;

public enum EPlatform {
    ePlatform_Weixin(1), ePlatform_QQ(2);

    private final int val;

    EPlatform(int val) {
        this.val = val;
    }

    public int val() {
        return val;
    }
}
