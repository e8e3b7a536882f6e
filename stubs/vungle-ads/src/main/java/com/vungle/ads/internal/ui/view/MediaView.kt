// Stand-in for the Vungle SDK 7.x (com.vungle.ads): only the members the adapters call; no network.
package com.vungle.ads.internal.ui.view

import android.content.Context
import android.widget.RelativeLayout

class MediaView(context: Context) : RelativeLayout(context)
