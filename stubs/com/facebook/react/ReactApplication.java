package com.facebook.react;

/** Stand-in for React Native's host. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
