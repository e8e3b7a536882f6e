/*
 * Adapts an ad-quality verification SDK to the generic verifier adapter interface. verifyAd builds
 * the SDK configuration, initializes the SDK, converts the ad's network and format, then suspends
 * until the controller's analysis calls back through a listener. The three nullable fields hold
 * the ad under verification, so the onAd* callbacks can forward clicks, displays, closes and
 * removal to the controller for that same ad. Each verifyAd call closes and removes the previous
 * ad before clearing and refilling these fields.
 */
package com.yandex.mobile.ads.quality

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.quality.base.model.AdQualityVerificationError
import com.monetization.ads.quality.base.model.AdQualityVerifierAdapterInfo
import com.monetization.ads.quality.base.model.configuration.AdQualityVerificationAdConfiguration
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdapterConfiguration
import com.monetization.ads.quality.base.result.AdQualityVerificationResult
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

class AdQualityVerifierAdapter : com.monetization.ads.quality.base.AdQualityVerifierAdapter {

    private val controller: AdQualityController
    private val initializer: SdkInitializer
    private val sdkConfigurationCreator: SdkConfigurationCreator
    private val adFormatConverter: AdFormatMapper
    private val adNetworkConverter: AdNetworkConverter
    private val adObjectInfoConverter: AdObjectInfoConverter
    private val errorFactory: ErrorFactory

    /**
     * These stay null until verifyWithWaiting resolves both a network and a format for an ad, and
     * the lifecycle callbacks do nothing while adConfiguration is null.
     */
    private var adConfiguration: AdQualityVerificationAdConfiguration? = null
    private var verifierConfiguration: AdQualityVerifierAdapterConfiguration? = null
    private var verificationListener: VerificationListener? = null

    /**
     * The result of getManagerFactory() is discarded. It is called before create(), in the same
     * order as in SdkInitializerProvider.
     */
    constructor() {
        VerificationServiceLocator.getManagerFactory()
        controller = AdQualityManagerFactory.create()
        initializer = VerificationServiceLocator.getSdkInitializer()
        sdkConfigurationCreator = SdkConfigurationCreator()
        adFormatConverter = AdFormatMapper()
        adObjectInfoConverter = AdObjectInfoConverter()
        adNetworkConverter = AdNetworkConverter()
        errorFactory = ErrorFactory()
    }

    /**
     * Takes every collaborator plus a ready ad configuration, so the lifecycle callbacks can be
     * exercised without running verifyAd first.
     */
    @VisibleForTesting
    internal constructor(
        controller: AdQualityController,
        initializer: SdkInitializer,
        sdkConfigurationCreator: SdkConfigurationCreator,
        adFormatConverter: AdFormatMapper,
        adNetworkConverter: AdNetworkConverter,
        adObjectInfoConverter: AdObjectInfoConverter,
        errorFactory: ErrorFactory,
        adConfiguration: AdQualityVerificationAdConfiguration,
        verifierConfiguration: AdQualityVerifierAdapterConfiguration,
        verificationListener: VerificationListener
    ) {
        this.controller = controller
        this.initializer = initializer
        this.sdkConfigurationCreator = sdkConfigurationCreator
        this.adFormatConverter = adFormatConverter
        this.adNetworkConverter = adNetworkConverter
        this.adObjectInfoConverter = adObjectInfoConverter
        this.errorFactory = errorFactory
        this.adConfiguration = adConfiguration
        this.verifierConfiguration = verifierConfiguration
        this.verificationListener = verificationListener
    }

    override suspend fun verifyAd(
        context: Context,
        verifierConfiguration: AdQualityVerifierAdapterConfiguration,
        adConfiguration: AdQualityVerificationAdConfiguration
    ): AdQualityVerificationResult {
        return try {
            val sdkConfig = sdkConfigurationCreator.createSdkConfiguration(verifierConfiguration)

            // The application context is passed, not the caller's context. With
            // SdkInitializerImpl, this returns Success at once after an earlier call has
            // succeeded.
            val initResult = initializer.initialize(context.applicationContext, sdkConfig)
            if (initResult is Failure) {
                // A Failure with a null reason is reported as InvalidInit with the text "Unknown
                // reason".
                return AdQualityVerificationResult.NotVerified(
                    AdQualityVerificationError.InvalidInit(initResult.reason ?: "Unknown reason")
                )
            }

            // Releases the previously verified ad before a new verification starts
            if (this.adConfiguration != null || this.verificationListener != null || this.verifierConfiguration != null) {
                // Both callbacks read this.adConfiguration, so they must run before the fields are
                // nulled below. If the stored ad type maps to no format, they return without
                // reaching the controller.
                onAdClosed()
                onInvalidated()
            }

            // Cleared before verifyWithWaiting, so an unsupported network or format leaves no
            // stale ad for the lifecycle callbacks.
            this.adConfiguration = null
            this.verifierConfiguration = null
            this.verificationListener = null

            verifyWithWaiting(verifierConfiguration, adConfiguration)
        } catch(t: Throwable) {
            AdQualityVerificationResult.NotVerified(
                AdQualityVerificationError.UnknownError(t.message ?: "Unknown reason")
            )
        }
    }

    /**
     * Each lifecycle callback maps the stored ad type to a format again, and returns silently if
     * the configuration or the format is missing.
     */
    override fun onAdClicked() {
        val adConfiguration = adConfiguration ?: return
        val adFormat = adFormatConverter.toAdFormat(adConfiguration.adType) ?: return
        controller.adClicked(adConfiguration.adObject, adFormat)
    }

    override fun onAdWillDisplay() {
        val adConfiguration = adConfiguration ?: return
        val adFormat = adFormatConverter.toAdFormat(adConfiguration.adType) ?: return
        controller.onAdDisplayed(adConfiguration.adObject, adFormat)
    }

    override fun onAdClosed() {
        val adConfiguration = adConfiguration ?: return
        val adFormat = adFormatConverter.toAdFormat(adConfiguration.adType) ?: return
        controller.adClosed(adConfiguration.adObject, adFormat)
    }

    override fun onInvalidated() {
        val adConfiguration = adConfiguration ?: return
        val adFormat = adFormatConverter.toAdFormat(adConfiguration.adType) ?: return
        controller.removeAd(adFormat, adConfiguration.adObject)
    }

    /**
     * Built again on every read from fixed literal values.
     */
    override val adapterInfo: AdQualityVerifierAdapterInfo
        get() = AdQualityVerifierAdapterInfo.Builder()
            .setAdapterVersion("1.0.2")
            .setVerifierName("appharbr")
            .setVerifierSdkVersion("1.0.2")
            .build()

    private suspend fun verifyWithWaiting(
        verifierConfiguration: AdQualityVerifierAdapterConfiguration,
        adConfiguration: AdQualityVerificationAdConfiguration
    ): AdQualityVerificationResult {
        val adNetwork = adNetworkConverter.toAdNetwork(adConfiguration.verifiableAdNetwork)
        val adFormat = adFormatConverter.toAdFormat(adConfiguration.adType)

        // The network is checked first, so an ad whose network and format are both unsupported
        // yields UnsupportedNetwork.
        if (adNetwork == null) {
            return AdQualityVerificationResult.NotVerified(
                AdQualityVerificationError.UnsupportedNetwork()
            )
        }

        if (adFormat == null) {
            return AdQualityVerificationResult.NotVerified(
                AdQualityVerificationError.InvalidAdObject()
            )
        }

        // The fields are set before analysis starts, so a later verifyAd sees this ad and releases
        // it.
        val localListener = VerificationStateHolder()
        this.verificationListener = localListener
        this.adConfiguration = adConfiguration
        this.verifierConfiguration = verifierConfiguration

        // Suspends until the continuation is resumed from elsewhere. The lambda never resumes it
        // itself and hands it to VerificationResumer only through a weak reference, alongside the
        // state holder.
        return suspendCancellableCoroutine { cont ->
            val weakCont = WeakReference(cont)
            val listener = VerificationResumer(localListener, weakCont)
            val params = adObjectInfoConverter.toAdAnalysisParameters(adConfiguration, adNetwork, adFormat)
            controller.analyzeAd(params, listener)
        }
    }
}
