/*
 * Static Application holder: getApp() is null until init runs, and each init replaces it.
 */
package com.ixnotix.decoratesteward.utlis;

import android.app.Application;

public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
