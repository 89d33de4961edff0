package com.facebook.react.bridge;

/** Stand-in for React Native's host. */
public interface NativeModule {
    String getName();
}
