/*
 * A single-method interface, usable as a lambda, that builds a View for a context.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.content.Context
import android.view.View

fun interface ViewFactory {
    fun createView(context: Context): View
}
