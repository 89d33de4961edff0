/*
 * Application class that gives React Native its host and makes itself reachable through Utils. The
 * host's only package is AppReactPackage, so JavaScript sees just the modules that package
 * creates. getMetaData reads a string value from the app's manifest meta-data.
 */
package com.ixnotix.decoratesteward;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.ixnotix.decoratesteward.js.modeule.AppReactPackage;
import com.ixnotix.decoratesteward.utlis.Utils;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.singletonList(new AppReactPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, Utils.getApp() is null and AppUtils lookups throw NullPointerException.
        Utils.init(this);
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; a key that is absent or
            // not a string also gives null.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
