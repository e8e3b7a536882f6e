/*
 * A singleton function object that builds a new ErrorHelper on every invocation.
 */
package com.yandex.mobile.ads.mediation.maticoo

object HelperFactory : () -> ErrorHelper {
    override fun invoke(): ErrorHelper = ErrorHelper()
}
