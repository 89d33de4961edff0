/*
 * A HashMap here; React Native's is native-backed.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native's host. */
public class WritableNativeMap extends HashMap<String, Object> implements ReadableMap, WritableMap {
    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }
}
