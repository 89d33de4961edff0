/*
 * Creates the three native modules JavaScript can call, each bound to the given React context;
 * they register by name, so each needs a distinct getName().
 */
package com.ixnotix.decoratesteward.js.modeule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class AppReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(new AppModule(reactContext), new NativePayModule(reactContext),
                new NativeShareModule(reactContext));
    }
}
