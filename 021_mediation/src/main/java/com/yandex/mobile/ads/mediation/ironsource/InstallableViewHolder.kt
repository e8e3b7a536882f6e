package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import android.view.View

/**
 * `InstallableViewHolder` manages the lifecycle of an `InstallableView`, caching the inflated view
 * to ensure that the same view instance is reused.
 *
 * @param installableView The `InstallableView` to be cached.
 */
class InstallableViewHolder<T : View>(
    installableView: InstallableView<out T>,
) : InstallableView<T> {

    /**
     * The unchecked cast holds for reading, because an InstallableView<out T> only produces T
     * values.
     */
    private val installableView: InstallableView<T> = installableView as InstallableView<T>

    private var cachedView: T? = null

    override fun inflate(context: Context): T {
        // The first call inflates the view with its context. Later calls return the cached view,
        // even when they pass a different context.
        var view = cachedView
        if (view != null) {
            return view
        }

        view = installableView.inflate(context)
        cachedView = view
        return view
    }

    /**
     * Returns the cached view, or `null` if the view has not been created yet.
     */
    fun getCachedView(): T? {
        return cachedView
    }

    /**
     * Clears the cached view, removing it from the holder.
     */
    fun clearCachedView() {
        // After clearing, the next inflate call creates a new view.
        cachedView = null
    }
}
