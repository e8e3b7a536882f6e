/*
 * Supplies a new CacheChecker each time it is invoked as a function.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal object CacheCheckerProvider : () -> CacheChecker {
    override fun invoke(): CacheChecker = CacheChecker()
}
