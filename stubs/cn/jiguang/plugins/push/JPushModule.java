/*
 * Registers callbacks that only log resume and pause under tag JPushModule; no push service is
 * involved.
 */
package cn.jiguang.plugins.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for JPush's React Native module: the push service can't be had here. */
public class JPushModule {
    public static void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) { Log.i("JPushModule", "resumed " + a.getLocalClassName()); }
            public void onActivityPaused(Activity a) { Log.i("JPushModule", "paused " + a.getLocalClassName()); }
            public void onActivityCreated(Activity a, Bundle state) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }
}
