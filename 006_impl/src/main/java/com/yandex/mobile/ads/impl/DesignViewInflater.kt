/*
 * Inflates the layout a LayoutDesign describes into a container by handing the container's
 * context, the layout id, the expected view class and the container as root to a
 * SafeLayoutInflater, which the secondary constructor creates by default.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.view.ViewGroup

internal class DesignViewInflater<V : ViewGroup>(
    private val safeLayoutInflater: SafeLayoutInflater<V>,
) {

    constructor() : this(
        SafeLayoutInflater(),
    )

    fun inflate(container: ViewGroup, layoutDesign: LayoutDesign<V>): V? {
        val context: Context = container.context
        val layoutId = layoutDesign.layoutId
        val viewClass = layoutDesign.viewClass
        return safeLayoutInflater.inflateView(
            context = context,
            viewClass = viewClass,
            layout = layoutId,
            root = container,
        )
    }
}
