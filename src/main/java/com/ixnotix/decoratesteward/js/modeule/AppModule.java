/*
 * React Native bridge module, registered to JavaScript as "AppModule", that reports the installed
 * version, shows an update prompt, terminates the app's processes and starts the push and
 * crash-reporting SDKs. Each method runs only when JavaScript calls it, and nothing is stored
 * between calls beyond the context kept at construction.
 */
package com.ixnotix.decoratesteward.js.modeule;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import cn.jiguang.plugins.push.JPushModule;

import com.ixnotix.decoratesteward.Config;
import com.ixnotix.decoratesteward.MainApplication;
import com.ixnotix.decoratesteward.utlis.AppUtils;
import com.ixnotix.decoratesteward.utlis.Utils;
import com.ixnotix.decoratesteward.widget.ChechUpdate;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class AppModule extends ReactContextBaseJavaModule {
    private Context context;

    public AppModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "AppModule";
    }

    @ReactMethod
    public void getVersion(Callback callback) {
        // Both values come from AppUtils and are put in the map under the Config keys, so
        // JavaScript reads them as VersionName and VersionCode.
        int versionCode = AppUtils.getAppVersionCode();
        String versionName = AppUtils.getAppVersionName();
        WritableMap map = new WritableNativeMap();
        map.putString(Config.VersionName, versionName);
        map.putInt(Config.VersionCode, versionCode);
        if (callback != null) callback.invoke(map);
    }

    @ReactMethod
    public void showUpdate(ReadableMap map) {
        String url = map.getString("path");
        String content = map.getString("remark");
        // TextUtils.equals is null-safe, so the last argument to updateAlert is false only when
        // is_force is exactly "1"; a missing value, "0" or any other text gives true.
        String isFore = map.getString("is_force");
        ChechUpdate.updateAlert(getCurrentActivity(), url, content, !TextUtils.equals(isFore, "1"));
    }

    @ReactMethod
    public void killApp() {
        // Every running process reported for the app is killed except this one, and this process
        // is killed last, so the loop runs to the end before it stops itself.
        ActivityManager activityManger = (ActivityManager) getCurrentActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManger.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : procList) {
            if (appProcessInfo.pid != Process.myPid()) {
                Process.killProcess(appProcessInfo.pid);
            }
        }
        Process.killProcess(Process.myPid());
        // Runs only if killProcess on this process has not already ended it.
        System.exit(0);
    }

    @ReactMethod
    public void initSdk() {
        // Both SDKs get the application object, not an activity; the Bugly app id is the value
        // found under the BUGLY_APPID key.
        JPushModule.registerActivityLifecycle(Utils.getApp());
        CrashReport.initCrashReport(Utils.getApp(), MainApplication.getMetaData(Utils.getApp(),
                "BUGLY_APPID"), false);
    }
}
