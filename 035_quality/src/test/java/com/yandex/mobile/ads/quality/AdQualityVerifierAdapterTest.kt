/*
 * Robolectric tests run real verifications through AdQualityVerifierAdapter and read back each
 * result's state. verify wraps the suspending verifyAd in runBlocking, with default network
 * ironsource, unit unit1 and the settings that block bad.example. state() unwraps a Verified
 * result's state flow to its current value. The cases are a banner checked at load, a blocked
 * domain, an interstitial judged at display, a missing unit id, unmapped networks and formats, and
 * initializations that fail or throw.
 */
package com.yandex.mobile.ads.quality

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.appharbr.sdk.configuration.AHSdkConfiguration
import com.monetization.ads.quality.base.model.AdQualityVerificationBlockingReasons
import com.monetization.ads.quality.base.model.AdQualityVerificationError
import com.monetization.ads.quality.base.model.AdQualityVerificationMode
import com.monetization.ads.quality.base.model.configuration.AdQualityVerificationAdConfiguration
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdapterConfiguration
import com.monetization.ads.quality.base.result.AdQualityVerificationResult
import com.monetization.ads.quality.base.state.AdQualityVerificationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdQualityVerifierAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The blocked domain bad.example is what leads a creative that mentions it to the blocked or
     * should-be-blocked states below.
     */
    private val settings = AdQualityVerifierAdapterConfiguration("key", listOf("bad.example"))

    /**
     * A banner ad is a FrameLayout whose only child is a TextView showing the given text.
     */
    private fun banner(text: String) = FrameLayout(activity).apply { addView(TextView(activity).apply { this.text = text }) }

    private fun verify(
        adapter: AdQualityVerifierAdapter, type: AdQualityVerifierAdType, ad: Any,
        network: String = "ironsource", unit: String? = "unit1", configuration: AdQualityVerifierAdapterConfiguration = settings,
    ) = runBlocking { adapter.verifyAd(activity, configuration, AdQualityVerificationAdConfiguration(type, ad, network, unit)) }

    /**
     * Casts to Verified, so it throws ClassCastException for a NotVerified result; use it only
     * where verification ran.
     */
    private fun AdQualityVerificationResult.state() =
        (this as AdQualityVerificationResult.Verified).verificationStateFlow.verificationResultStateFlow.value

    @Test
    fun aCleanBannerIsVerifiedOnLoad() {
        val result = verify(AdQualityVerifierAdapter(), AdQualityVerifierAdType.BANNER, banner("Shop at good.example"))
        // Banners are verified in LONG_VERIFICATION mode, and a clean one ends Verified without
        // any display event.
        assertEquals(AdQualityVerificationMode.LONG_VERIFICATION, (result as AdQualityVerificationResult.Verified).verificationStateFlow.verificationMode)
        assertEquals(AdQualityVerificationState.Verified, result.state())
    }

    @Test
    fun aBannerShowingABlockedDomainIsBlockedWithItsReasons() {
        val result = verify(AdQualityVerifierAdapter(), AdQualityVerifierAdType.BANNER, banner("Shop at bad.example"))
        // The first reason list holds the single entry 1, and the second is empty.
        assertEquals(AdQualityVerificationState.Blocked(AdQualityVerificationBlockingReasons(listOf("1"), listOf())), result.state())
    }

    @Test
    fun anInterstitialIsCheckedOnDisplayAndShouldThenBeBlocked() {
        val adapter = AdQualityVerifierAdapter()
        // An interstitial creative passed as a plain string still reads Verified right after load,
        // even though it mentions a subdomain of bad.example.
        val result = verify(adapter, AdQualityVerifierAdType.INTERSTITIAL, "creative from promo.bad.example")
        assertEquals(AdQualityVerificationState.Verified, result.state())
        // Only the display call changes the state; if the check fails, the toString message shows
        // the actual state.
        adapter.onAdWillDisplay()
        assertTrue(result.state().toString(), result.state() is AdQualityVerificationState.ShouldBeBlockedOnDisplay)
        // Closing and invalidating end the ad's life cycle after the display check.
        adapter.onAdClosed()
        adapter.onInvalidated()
    }

    @Test
    fun anAdWithoutItsUnitEndsInAnError() {
        // A null unit id still yields Verified, whose state becomes an Error naming the missing
        // unit and the mapped network.
        val result = verify(AdQualityVerifierAdapter(), AdQualityVerifierAdType.NATIVE, banner("hi"), unit = null)
        val error = (result.state() as AdQualityVerificationState.Error).error
        assertEquals("MISSING_AD_NETWORK_UNIT_ID (adSdk=IRONSOURCE)", error.description)
    }

    @Test
    fun unmappedNetworksAndFormatsAreNotVerified() {
        val adapter = AdQualityVerifierAdapter()
        // bigoads has no scanner network, giving UnsupportedNetwork; APP_OPEN on a supported
        // network gives InvalidAdObject.
        val network = verify(adapter, AdQualityVerifierAdType.BANNER, banner("hi"), network = "bigoads")
        val format = verify(adapter, AdQualityVerifierAdType.APP_OPEN, "app open ad")
        assertTrue((network as AdQualityVerificationResult.NotVerified).error is AdQualityVerificationError.UnsupportedNetwork)
        assertTrue((format as AdQualityVerificationResult.NotVerified).error is AdQualityVerificationError.InvalidAdObject)
    }

    @Test
    fun aFailedOrThrowingInitIsNotVerified() {
        // A fresh initializer on Dispatchers.Unconfined with a blank API key reports InvalidInit
        // with the text Invalid API key.
        val freshInit = SdkInitializerImpl(AdQualityManagerFactory.create(), Dispatchers.Unconfined)
        val invalid = verify(adapter(freshInit), AdQualityVerifierAdType.BANNER, banner("hi"),
            configuration = AdQualityVerifierAdapterConfiguration(" ", listOf()))
        assertEquals("Invalid API key", ((invalid as AdQualityVerificationResult.NotVerified).error as AdQualityVerificationError.InvalidInit).description)
        // An initializer that throws leads to UnknownError carrying the exception message.
        val throwing = object : SdkInitializer {
            override suspend fun initialize(context: Context, configuration: AHSdkConfiguration): InitializationResult =
                throw IllegalStateException("scanner crashed")
        }
        val unknown = verify(adapter(throwing), AdQualityVerifierAdType.BANNER, banner("hi"))
        assertEquals("scanner crashed", ((unknown as AdQualityVerificationResult.NotVerified).error as AdQualityVerificationError.UnknownError).description)
    }

    /**
     * Builds the adapter with every collaborator given explicitly, so a test can swap in only the
     * initializer.
     */
    private fun adapter(initializer: SdkInitializer) = AdQualityVerifierAdapter(
        AdQualityManagerFactory.create(), initializer, SdkConfigurationCreator(), AdFormatMapper(), AdNetworkConverter(),
        AdObjectInfoConverter(), ErrorFactory(), AdQualityVerificationAdConfiguration(AdQualityVerifierAdType.BANNER, banner(""), "ironsource", "u0"),
        settings, VerificationStateHolder(),
    )
}
