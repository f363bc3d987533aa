// Stand-in for Tencent Unipay, a billing service: the project only creates it; no payment is made.
package com.tencent.unipay.plugsdk;

import android.app.Activity;

public class UnipayPlugAPI {
    private final Activity activity;

    public UnipayPlugAPI(Activity activity) {
        this.activity = activity;
    }
}
