// Stand-in for the Umeng analytics SDK: configuration calls only record that init ran.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialised;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialised = true;
    }

    // Not called by the app; lets tests see that init ran.
    public static boolean isInitialised() {
        return initialised;
    }
}
