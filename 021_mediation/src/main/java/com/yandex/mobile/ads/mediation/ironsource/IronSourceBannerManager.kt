/*
 * Runs a banner's create, load and destroy steps against the ironSource layer. Loading applies the
 * privacy settings and sets the shared bridge as the layout's listener. It then initializes the
 * SDK and registers the adapter listener under the instance id for both load results and display
 * events. The banner is requested only after these steps.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.ISBannerSize
import com.yandex.mobile.ads.mediation.ironsource.DemandOnlyBannerFactory.DemandOnlyBanner

internal class IronSourceBannerManager(
    private val facade: DemandOnlyBannerFactory,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val controller: IronSourceBannerBridge,
) {

    fun createBannerLayout(activity: Activity, size: ISBannerSize): DemandOnlyBanner {
        return facade.createBanner(activity, size)
    }

    /**
     * The banner is destroyed whenever an id is given. Unregistering the listener needs both the
     * id and the listener, so a null listener leaves registrations untouched.
     */
    fun destroyBanner(instanceId: String?, bannerListener: BannerListenerAdapter?) {
        instanceId?.let { facade.destroyBanner(it) }

        if (instanceId != null && bannerListener != null) {
            controller.removeLoadListener(instanceId, bannerListener)
            controller.removeEventListener(instanceId, bannerListener)
        }
    }

    fun loadBanner(
        activity: Activity,
        appKey: String,
        instanceId: String,
        listener: BannerListenerAdapter,
        bannerLayout: DemandOnlyBanner,
        mediationDataParser: MediationDataParser,
    ) {
        // Consent and age flags are applied before initialization and before the load request.
        privacySettingsConfigurator.configure(
            activity,
            mediationDataParser.userConsent,
            mediationDataParser.ageRestrictedUser,
        )

        bannerLayout.setListener(controller)
        initializer.initialize(activity, appKey)
        // Registration precedes loadBanner, so a load callback that arrives immediately still
        // finds this listener.
        controller.addLoadListener(instanceId, listener)
        controller.addEventListener(instanceId, listener)
        bannerLayout.loadBanner(instanceId)
    }
}
