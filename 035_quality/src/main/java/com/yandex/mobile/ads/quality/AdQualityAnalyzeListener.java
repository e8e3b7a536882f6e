/*
 * Turns the outcome the AppHarbr SDK reports for one analyzed ad into a call on a verification
 * callback. onAdAnalyzed first flattens the incident info into plain values: the view, the mapped
 * ad type, the unit id, the network id and name, the creative id, a timestamp and the reason
 * strings. It then switches on the result. Each handled case first requests a verification mode
 * when the callback is a VerificationResumer, then reports the ad as verified, blocked, to block
 * on display, or as an error.
 */
package com.yandex.mobile.ads.quality;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appharbr.sdk.engine.AdBlockReason;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.appharbr.sdk.engine.listeners.AdIncidentInfo;
import com.appharbr.sdk.engine.mediators.AHAnalyzeListener;
import com.appharbr.sdk.engine.mediators.AdAnalysisResult;
import com.monetization.ads.quality.base.model.AdQualityVerificationError;
import com.monetization.ads.quality.base.model.AdQualityVerificationMode;
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType;

import java.util.ArrayList;

public final class AdQualityAnalyzeListener implements AHAnalyzeListener {

    /**
     * Receives exactly one outcome call for each handled analysis result.
     */
    @NonNull
    public final VerificationListener callback;
    /**
     * Maps the SDK's AdFormat to the verifier's ad type, and is consulted only when the incident
     * carries a format.
     */
    @NonNull
    public final AdFormatMapper typeResolver;
    /**
     * Chooses the error reported for the four setup-failure results.
     */
    @NonNull
    public final VerificationErrorMapper errorMapper;

    public AdQualityAnalyzeListener(
            @NonNull VerificationResumer callback,
            @NonNull AdFormatMapper typeResolver,
            @NonNull VerificationErrorMapper errorMapper
    ) {
        this.callback = callback;
        this.typeResolver = typeResolver;
        this.errorMapper = errorMapper;
    }

    @Override
    public void onAdAnalyzed(@NonNull AdAnalysisResult result, @NonNull AdIncidentInfo incidentInfo) {
        Object adView = incidentInfo.getView();
        AdFormat adFormat = incidentInfo.getAdFormat();
        // With no format the type stays null, so the block callbacks can receive a null ad type.
        AdQualityVerifierAdType adType = adFormat != null ? typeResolver.toAdType(adFormat) : null;
        String adUnitId = incidentInfo.getUnitId();
        AdSdk adSdk = incidentInfo.getAdNetwork();
        // A missing network and a network without an id both collapse to -1. For example, a null
        // adSdk gives a null sdkId, an adSdkId of -1 and an adSdkName of "".
        Integer sdkId = adSdk != null ? adSdk.getId() : null;
        int adSdkId = sdkId != null ? sdkId : -1;
        String adSdkName = adSdk != null ? adSdk.name() : "";
        String creativeId = incidentInfo.getCreativeId();
        // The callbacks always get a non-null creative id, with "" standing for none.
        if (creativeId == null) {
            creativeId = "";
        }
        // The timestamp is read once, before the switch, so it marks when the result was handled.
        long unixTimeMillis = System.currentTimeMillis();
        AdBlockReason[] blockReasonArray = incidentInfo.getBlockReasons();
        // The reason arrays are dereferenced without a null check, so the incident must supply
        // them. An empty array yields an empty list, and each reason becomes the String.valueOf of
        // its getReason() value.
        ArrayList<String> blockReasons = new ArrayList<>(blockReasonArray.length);
        for (AdBlockReason reason : blockReasonArray) {
            blockReasons.add(String.valueOf(reason.getReason()));
        }
        // Report reasons are converted the same way but passed as a separate list.
        AdBlockReason[] reportReasonArray = incidentInfo.getReportReasons();
        ArrayList<String> reportReasons = new ArrayList<>(reportReasonArray.length);
        for (AdBlockReason reason : reportReasonArray) {
            reportReasons.add(String.valueOf(reason.getReason()));
        }
        // Only a resumable listener keeps track of the verification mode
        VerificationResumer resumer = callback instanceof VerificationResumer ?
                (VerificationResumer)callback : null;

        // Only AD_ANALYZED_ON_LOAD and BLOCKED_BEFORE_AD_DISPLAY request LONG_VERIFICATION, and
        // every other handled result requests FAST_VERIFICATION. The mode is always requested
        // before the outcome callback fires.
        switch (result) {
            case AD_ANALYZED_ON_LOAD:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.LONG_VERIFICATION);
                }
                callback.onVerified();
                break;
            // Blocked before display goes to onBlocked with the full set of incident details.
            case BLOCKED_BEFORE_AD_DISPLAY:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.LONG_VERIFICATION);
                }
                callback.onBlocked(
                        adView,
                        adType,
                        adUnitId,
                        adSdkId,
                        creativeId,
                        adSdkName,
                        blockReasons,
                        reportReasons,
                        unixTimeMillis
                );
                break;
            // Blocked after display carries the same details but goes to onShouldBlockOnDisplay.
            case BLOCKED_AFTER_AD_DISPLAY:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                callback.onShouldBlockOnDisplay(
                        adView,
                        adType,
                        adUnitId,
                        adSdkId,
                        creativeId,
                        adSdkName,
                        blockReasons,
                        reportReasons,
                        unixTimeMillis
                );
                break;
            // Analysis deferred to display time still counts as verified at this point.
            case ANALYZE_WILL_PERFORM_ON_DISPLAY:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                callback.onVerified();
                break;
            case INCIDENT_REPORT:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                callback.onVerified();
                break;
            case CLICKS_THRESHOLD_WILL_EXECUTE:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                // The message is built with appendAdSdk, so a null network gives
                // "CLICKS_THRESHOLD_WILL_EXECUTE (adSdk=null)".
                callback.onError(new AdQualityVerificationError.InternalError(
                        appendAdSdk(
                                "CLICKS_THRESHOLD_WILL_EXECUTE",
                                incidentInfo.getAdNetwork()
                        )
                ));
                break;
            case TIME_LIMIT_WILL_EXECUTE:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                callback.onError(new AdQualityVerificationError.InternalError(
                        appendAdSdk(
                                "TIME_LIMIT_WILL_EXECUTE",
                                incidentInfo.getAdNetwork()
                        )
                ));
                break;
            // House campaigns are not analyzed but are still reported as verified.
            case NOT_ANALYZED_HOUSE_CAMPAIGN:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                callback.onVerified();
                break;
            // These setup failures share one path, and errorMapper picks the error from the
            // result and the network.
            case INVALID_AD_OBJECT:
            case MISSING_AD_NETWORK_UNIT_ID:
            case VERSION_MISMATCH:
            case UNSUPPORTED_AD_NETWORK:
                if (resumer != null) {
                    resumer.setModeIfAbsent(AdQualityVerificationMode.FAST_VERIFICATION);
                }
                callback.onError(errorMapper.toVerificationError(
                        result,
                        incidentInfo.getAdNetwork()
                ));
                break;
            // Any other result requests no mode and calls nothing on the callback.
            default:
                break;
        }
    }

    /**
     * Appends a space and "(adSdk=…)" to value, using the string form of sdk, or "null" when sdk
     * is absent. For example, "X" with a null sdk gives "X (adSdk=null)".
     */
    @NonNull
    public static String appendAdSdk(
            @NonNull String value,
            @Nullable AdSdk sdk
    ) {
        String result;
        if (sdk != null) {
            result = "(adSdk=" + sdk + ")";
        }
        else {
            result = "(adSdk=null)";
        }
        return value + ' ' + result;
    }
}
