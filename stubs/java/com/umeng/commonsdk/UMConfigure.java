/*
 * Stand-in for the Umeng analytics SDK, which is not rebuilt here: the real one fails bytecode
 * verification under Robolectric and would report to Umeng's servers. Only the members the app
 * calls; it notes that it was initialised and logs the configuration.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.d(TAG, "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
        Log.d(TAG, "init deviceType=" + deviceType);
    }

    public static boolean isInit() {
        return initialized;
    }
}
