package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for React Native's host. */
public class ReactApplicationContext extends ContextWrapper {
    private final Map<String, NativeModule> mModules = new HashMap<>();
    private Activity mCurrentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public void addNativeModule(NativeModule module) {
        // Same names silently replace here; React Native rejects duplicates unless overriding is
        // allowed.
        mModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String name) {
        return mModules.get(name);
    }
}
