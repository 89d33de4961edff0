/*
 * Key names under which the React bridge reports the app's version.
 */
package com.ixnotix.decoratesteward;

public class Config {

    public static final String VersionCode = "VersionCode";
    public static final String VersionName = "VersionName";
}
