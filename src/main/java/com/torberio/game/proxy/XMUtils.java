/*
 * Reads settings from the app's own manifest meta-data and queries the PackageManager afresh on
 * every call; getChannel and getProductCode are fixed-key shortcuts.
 */
package com.torberio.game.proxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class XMUtils {

    private static final String TAG = "XM";

    /**
     * Returns the application's manifest meta-data under key as a String (a number as its digits),
     * or null where there is none.
     */
    public static String getXMConfig(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data at all has a null Bundle, which is treated like a missing
            // key.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // String.valueOf leaves a string entry as it is and writes an integer entry as its
            // digits, e.g. 1104936064 becomes "1104936064".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged; callers get null, just as for a missing key.
            Log.e(TAG, e.toString());
            return null;
        }
    }

    public static String getChannel(Context context) {
        return getXMConfig(context, "channel");
    }

    public static String getProductCode(Context context) {
        return getXMConfig(context, "productCode");
    }
}
