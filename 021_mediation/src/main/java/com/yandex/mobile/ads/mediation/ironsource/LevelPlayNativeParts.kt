/*
 * Parts the native adapter builds once and hands to every NativeAdEventAdapter, which builds the
 * assets and the mediated ad itself.
 */
package com.yandex.mobile.ads.mediation.ironsource

class LevelPlayAssetsCreator

class LevelPlayMediatedNativeAdFactory
