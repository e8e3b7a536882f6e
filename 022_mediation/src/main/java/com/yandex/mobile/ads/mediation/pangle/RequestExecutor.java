/*
 * Declares an empty final class with no fields or methods, so it carries no state.
 */
package com.yandex.mobile.ads.mediation.pangle;

public final class RequestExecutor {
}
