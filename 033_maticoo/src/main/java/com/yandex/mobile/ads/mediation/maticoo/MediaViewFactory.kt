/*
 * A ViewFactory that builds a new SDK MediaView in the given context on each call.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.content.Context
import com.maticoo.sdk.ad.nativead.view.MediaView

class MediaViewFactory : ViewFactory {
    override fun createView(context: Context) = MediaView(context)
}
