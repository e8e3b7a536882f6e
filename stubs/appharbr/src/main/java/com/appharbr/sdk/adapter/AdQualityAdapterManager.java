// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.appharbr.sdk.configuration.AHSdkConfiguration;
import com.appharbr.sdk.engine.AdAnalysisParameters;
import com.appharbr.sdk.engine.AdBlockReason;
import com.appharbr.sdk.engine.InitializationFailureReason;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AdIncidentInfo;
import com.appharbr.sdk.engine.listeners.OnAppHarbrInitializationCompleteListener;
import com.appharbr.sdk.engine.mediators.AHAnalyzeListener;
import com.appharbr.sdk.engine.mediators.AdAnalysisResult;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The scanner, one per process whatever the number of managers. It answers on the calling thread. A banner or native ad
 * (a View) is analysed on load: its text is checked against the configuration's blocked domains. A full-screen ad shows its
 * creative only on display, so it is analysed then, and a hit is reported as "blocked after display".
 */
public final class AdQualityAdapterManager {
    private static final Object lock = new Object();
    private static AHSdkConfiguration configuration;
    private static final Map<Object, Tracked> tracked = new IdentityHashMap<>();

    private static final class Tracked {
        final AdAnalysisParameters parameters;
        final AHAnalyzeListener listener;

        Tracked(AdAnalysisParameters parameters, AHAnalyzeListener listener) {
            this.parameters = parameters;
            this.listener = listener;
        }
    }

    public void initialize(Context context, AHSdkConfiguration configuration, OnAppHarbrInitializationCompleteListener listener) {
        if (context == null) {
            listener.onFailure(InitializationFailureReason.MISSING_CONTEXT);
        } else if (configuration == null || configuration.getApiKey() == null || configuration.getApiKey().trim().isEmpty()) {
            listener.onFailure(InitializationFailureReason.INVALID_API_KEY);
        } else {
            synchronized (lock) { AdQualityAdapterManager.configuration = configuration; }
            listener.onSuccess();
        }
    }

    public void analyze(AdAnalysisParameters parameters, AHAnalyzeListener listener) {
        Object ad = parameters.getAdObject();
        AdFormat format = parameters.getAdFormat();
        boolean fullScreen = format == AdFormat.INTERSTITIAL || format == AdFormat.REWARDED;
        if (parameters.getAdSdk() == null) {
            report(listener, AdAnalysisResult.UNSUPPORTED_AD_NETWORK, parameters, false);
        } else if (parameters.getUnitId() == null || parameters.getUnitId().isEmpty()) {
            report(listener, AdAnalysisResult.MISSING_AD_NETWORK_UNIT_ID, parameters, false);
        } else if (ad == null || format == null || (!fullScreen && !(ad instanceof View))) {
            report(listener, AdAnalysisResult.INVALID_AD_OBJECT, parameters, false);
        } else {
            synchronized (lock) { tracked.put(ad, new Tracked(parameters, listener)); }
            if (fullScreen) {
                report(listener, AdAnalysisResult.ANALYZE_WILL_PERFORM_ON_DISPLAY, parameters, false);
            } else if (isBlocked(ad)) {
                report(listener, AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY, parameters, true);
            } else {
                report(listener, AdAnalysisResult.AD_ANALYZED_ON_LOAD, parameters, false);
            }
        }
    }

    public void onAdDisplayed(Object ad, AdFormat format) {
        Tracked entry;
        synchronized (lock) { entry = tracked.get(ad); }
        if (entry != null && (format == AdFormat.INTERSTITIAL || format == AdFormat.REWARDED) && isBlocked(ad)) {
            report(entry.listener, AdAnalysisResult.BLOCKED_AFTER_AD_DISPLAY, entry.parameters, true);
        }
    }

    public void onAdClicked(Object ad, AdFormat format) { }

    public void onAdClosed(Object ad, AdFormat format) { }

    public void removeAd(Object ad, AdFormat format) {
        synchronized (lock) { tracked.remove(ad); }
    }

    private static void report(AHAnalyzeListener listener, AdAnalysisResult result, AdAnalysisParameters parameters, boolean blocked) {
        AdBlockReason[] reasons = blocked ? new AdBlockReason[] {AdBlockReason.BLOCKED_DOMAIN} : new AdBlockReason[0];
        listener.onAdAnalyzed(result, new AdIncidentInfo(parameters.getAdObject(), parameters.getAdFormat(),
                parameters.getUnitId(), parameters.getAdSdk(), null, reasons, new AdBlockReason[0]));
    }

    private static boolean isBlocked(Object ad) {
        String content = text(ad).toLowerCase(Locale.ROOT);
        synchronized (lock) {
            if (configuration == null) return false;
            for (String domain : configuration.getBlockedDomains()) {
                if (!domain.isEmpty() && content.contains(domain.toLowerCase(Locale.ROOT))) return true;
            }
        }
        return false;
    }

    /** The creative's text: a view tree's texts and descriptions, or the ad object's own description. */
    private static String text(Object ad) {
        if (!(ad instanceof View)) return String.valueOf(ad);
        View view = (View) ad;
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append(' ');
        if (view.getContentDescription() != null) text.append(view.getContentDescription()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
