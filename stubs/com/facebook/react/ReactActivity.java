/*
 * Resume only sets current activity.
 */
package com.facebook.react;

import android.app.Activity;

/** Stand-in for React Native's host. */
public abstract class ReactActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        ((ReactApplication) getApplication()).getReactNativeHost().getReactContext().setCurrentActivity(this);
    }
}
