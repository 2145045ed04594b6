/*
 * Part of the Umeng stand-in (see com.umeng.commonsdk.UMConfigure): from the SDK's init on, each
 * event is logged under the tag MobclickAgent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isInit()) {
            Log.i("MobclickAgent", "event " + eventId);
        }
    }
}
