/*
 * Part of the Umeng stand-in (see com.umeng.commonsdk.UMConfigure): events are kept in order in
 * memory, counted from the SDK's init on, and logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isInit()) {
            EVENTS.add(eventId);
            Log.d("MobclickAgent", "event " + eventId);
        }
    }

    /** The events recorded so far. */
    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
