package com.yandex.mobile.ads.mediation.maticoo

object TokenManagerFactory : () -> CoroutineScopeHolder {
    override fun invoke(): CoroutineScopeHolder = CoroutineScopeHolder()
}
