/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class EmptyHolder {
}
