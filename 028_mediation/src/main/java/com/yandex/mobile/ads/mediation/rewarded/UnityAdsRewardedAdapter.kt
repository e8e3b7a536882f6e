package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.mediation.unityads.UnityAdsRewardedAdapterBase

/**
 * Mediation adapter for Unity Ads rewarded video ads.
 *
 * This adapter extends [UnityAdsRewardedAdapterBase] which handles the actual rewarded
 * lifecycle implementation. This class exists only as the SDK entry point for Unity Ads
 * rewarded video mediation.
 *
 * Related classes:
 * - [UnityAdsRewardedAdapterBase] - Base class with actual implementation
 * - [UnityAdsInterstitialAdapter] - Interstitial adapter
 * - [UnityAdsBannerAdapter] - Banner adapter
 */
class UnityAdsRewardedAdapter : UnityAdsRewardedAdapterBase()
