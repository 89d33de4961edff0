package com.facebook.react.bridge;

/** Stand-in for React Native's host. */
public interface ReadableMap {
    String getString(String name);

    int getInt(String name);
}
