package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/** Stand-in for Bugly: it reports crashes to its own servers, which can't be had here. */
public class CrashReport {
    /**
     * Logs only; Bugly also uploads reports.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " for app " + appId, e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
