// Stand-in for the MyTarget SDK: its version.
package com.my.target.common;

public final class MyTargetVersion {
    public static final String VERSION = "5.15.0";

    private MyTargetVersion() {}
}
