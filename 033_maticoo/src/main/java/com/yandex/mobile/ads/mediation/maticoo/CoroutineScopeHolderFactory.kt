/*
 * Each call creates a new holder with its own scope and mutex.
 */
package com.yandex.mobile.ads.mediation.maticoo

object CoroutineScopeHolderFactory : () -> CoroutineScopeHolder {
    override fun invoke(): CoroutineScopeHolder = CoroutineScopeHolder()
}
