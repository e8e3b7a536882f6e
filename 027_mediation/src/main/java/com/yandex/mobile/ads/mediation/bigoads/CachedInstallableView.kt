/*
 * Wraps a view factory so the first view it creates is reused on later createView calls, even with
 * a different context, until clearCache drops it.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import android.view.View

class CachedInstallableView<T : View>(
    private val installableView: ContextViewFactory<T>
) : ContextViewFactory<T> {

    var cachedView: T? = null
        private set

    override fun createView(context: Context): T {
        return cachedView ?: installableView.createView(context).also { cachedView = it }
    }

    fun clearCache() {
        cachedView = null
    }
}
