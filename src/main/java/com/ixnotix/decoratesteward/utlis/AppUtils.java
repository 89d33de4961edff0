/*
 * Reads this app's version code and name from its own package info, returning -1 or null if the
 * lookup fails.
 */
package com.ixnotix.decoratesteward.utlis;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Needs Utils.init first; otherwise getApp() is null and the NullPointerException
            // escapes the catch.
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
