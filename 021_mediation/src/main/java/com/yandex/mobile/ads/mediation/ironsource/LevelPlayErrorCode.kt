/*
 * Reasons a LevelPlay load or show is refused before the SDK is asked, each with its message.
 */
package com.yandex.mobile.ads.mediation.ironsource

enum class LevelPlayErrorCode(val description: String) {
    LOAD_WHILE_SHOWING("An ad cannot be loaded while an ad of this format is showing"),
    SHOW_WHILE_SHOWING("An ad cannot be shown while an ad of this format is showing"),
    CACHED_AD_INFO_IS_MISSING("The ad is ready but its ad info is missing"),
    BANNER_IS_CAPPED("The banner placement is capped"),
    INTERSTITIAL_IS_CAPPED("The interstitial placement is capped"),
    REWARDED_IS_CAPPED("The rewarded placement is capped"),
    NOT_READY_FOR_SHOW_INTERSTITIAL("No interstitial is ready to show"),
    NOT_READY_FOR_SHOW_REWARDED("No rewarded ad is ready to show"),
}
