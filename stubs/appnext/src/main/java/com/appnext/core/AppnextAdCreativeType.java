// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC, VIDEO
}
