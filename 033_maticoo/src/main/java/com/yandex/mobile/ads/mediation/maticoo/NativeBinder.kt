/*
 * Holds the NativeAdWrapper a binder works with, as a public field.
 */
package com.yandex.mobile.ads.mediation.maticoo

class NativeBinder(@JvmField val adWrapper: NativeAdWrapper)
