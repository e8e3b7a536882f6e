package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.unityads.UnityAdsInterstitialAdapterBase

/**
 * Mediation adapter for Unity Ads interstitial ads.
 *
 * This adapter extends [UnityAdsInterstitialAdapterBase] which handles the actual interstitial
 * lifecycle implementation. This class exists only as the SDK entry point for Unity Ads
 * interstitial mediation.
 *
 * Related classes:
 * - [UnityAdsInterstitialAdapterBase] - Base class with actual implementation
 * - [UnityAdsRewardedAdapter] - Rewarded video adapter
 * - [UnityAdsBannerAdapter] - Banner adapter
 */
class UnityAdsInterstitialAdapter : UnityAdsInterstitialAdapterBase()
