/*
 * Applies privacy consent to the Chartboost SDK and starts the SDK. Every call records whichever
 * GDPR and COPPA values are non-null. Only the first call that wins the static flag runs startSdk,
 * and startSdk also skips starting when the SDK reports itself started. Start failures come back
 * through the callback given to startWithAppId.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.GDPR;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SdkInitializer {

    @NotNull
    public final ChartboostAdInstance privacyStore;

    /**
     * The flag is static, so all instances in the process share it. It is set before starting and
     * never reset, so a failed start is not retried, and a later call with another appId does not
     * restart the SDK.
     */
    @NotNull
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public SdkInitializer(@NotNull ChartboostAdInstance privacyStore) {
        this.privacyStore = privacyStore;
    }

    public final void applyConsentAndStart(
            @NotNull Context context,
            @NotNull String appId,
            @NotNull String appSignature,
            @Nullable Boolean isUserConsent,
            @Nullable Boolean isAgeRestrictedUser
    ) {
        Context applicationContext = context.getApplicationContext();
        // Null leaves any earlier GDPR consent untouched. True maps to BEHAVIORAL and false maps
        // to NON_BEHAVIORAL.
        if (isUserConsent != null) {
            GDPR.GDPR_CONSENT consent;
            if (isUserConsent) {
                consent = GDPR.GDPR_CONSENT.BEHAVIORAL;
            } else {
                consent = GDPR.GDPR_CONSENT.NON_BEHAVIORAL;
            }
            Chartboost.addDataUseConsent(applicationContext, new GDPR(consent));
        }
        if (isAgeRestrictedUser != null) {
            boolean ageRestricted = isAgeRestrictedUser;
            Chartboost.addDataUseConsent(applicationContext, new COPPA(ageRestricted));
        }
        // Consent is applied before this check, so it still updates on requests after the first.
        if (initialized.compareAndSet(false, true)) {
            startSdk(context, appId, appSignature);
        }
    }

    public static void startSdk(@NotNull Context context, @NotNull String appId, @NotNull String appSignature) {
        if (!Chartboost.isSdkStarted()) {
            // The original context is passed here, not the application context used for consent.
            Chartboost.startWithAppId(
                    context,
                    appId,
                    appSignature,
                    error -> logStartError(appId, appSignature, error)
            );
        }
    }

    // The messages are built but not written anywhere
    public static void logStartError(String appId, String signature, StartError error) {
        if (error != null) {
            StartError.Code errorCode = error.getCode();
            Throwable exception = error.getException();
            String exceptionMessage = exception != null ? exception
                    .getMessage() : null;
            String message = "Chartboost SDK initialization failed: code = " + errorCode +
                    ", exception = " + exceptionMessage +
                    ", appId = " + appId +
                    ", appSignature = " + signature;
            Throwable startException;
            if ((startException = error.getException()) != null) {
                Throwable cause = startException;
                String initializationLog = "Chartboost init exception: " + cause.getMessage();
            }
        }

    }
}
