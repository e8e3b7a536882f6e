/*
 * Each call returns a new, empty ConsentHelper instance.
 */
package com.yandex.mobile.ads.mediation.maticoo

object ConsentHolderFactory : () -> ConsentHelper {
    override fun invoke(): ConsentHelper = ConsentHelper()
}
