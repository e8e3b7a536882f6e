// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.base.utils

import android.view.View
import android.view.ViewGroup

fun View.removeSelfFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
