/*
 * Passes a GDPR consent flag to the Bigo SDK; a null consent makes no SDK call at all.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.ConsentOptions

class BigoGdprConsentSetter : PrivacyConfigurator {
    override fun configure(context: Context, consent: Boolean?) {
        consent?.let { BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, it) }
    }
}
