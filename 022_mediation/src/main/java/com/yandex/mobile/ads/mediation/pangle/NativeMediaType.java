/*
 * An enum of two constants, IMAGE then VIDEO, with no fields or methods.
 */
package com.yandex.mobile.ads.mediation.pangle;

public enum NativeMediaType {
    IMAGE,
    VIDEO
}
