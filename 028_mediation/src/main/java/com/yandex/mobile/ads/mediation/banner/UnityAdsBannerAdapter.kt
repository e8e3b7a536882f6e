package com.yandex.mobile.ads.mediation.banner

import com.yandex.mobile.ads.mediation.unityads.UnityBannerAdapter

/**
 * Mediation adapter for Unity Ads banner ads.
 *
 * This adapter extends [UnityBannerAdapter] which handles the actual banner lifecycle
 * implementation. This class exists only as the SDK entry point for Unity Ads banner mediation.
 *
 * Related classes:
 * - [UnityBannerAdapter] - Base class with actual implementation
 * - [UnityAdsRewardedAdapter] - Rewarded video adapter
 * - [UnityAdsInterstitialAdapter] - Interstitial adapter
 */
class UnityAdsBannerAdapter : UnityBannerAdapter()
