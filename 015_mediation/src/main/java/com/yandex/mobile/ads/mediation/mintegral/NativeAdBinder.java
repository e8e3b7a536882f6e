/*
 * Connects a loaded native campaign to the app's native ad views. The media and ad choice views
 * come from factories wrapped in CachedViewProvider, so a view created earlier through those
 * wrappers is the same one bindNativeAd later configures. Binding gives the media view its
 * listener and the campaign, gives the ad choice view the campaign, forwards feedback-view clicks
 * to the ad choice view, and registers the ad view with its clickable subviews on the native
 * handler.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.view.View;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;

import kotlin.collections.CollectionsKt;

public final class NativeAdBinder {

    public final Campaign campaign;
    public final CachedViewProvider mediaViewWrapper;
    public final OnMBMediaViewListener mediaViewListener;
    public final MintegralNativeHandler nativeHandler;
    public final CachedViewProvider adChoiceWrapper;
    public final MintegralSlot mediaViewFactory;

    public NativeAdBinder(Campaign campaign, MintegralNativeHandler mintegralNativeHandler, OnMBMediaViewListener onMBMediaViewListener, CampaignHolder campaignHolder, MintegralSlot mintegralSlot, AdViewFactory mediaViewCreator, AdViewFactory adChoiceCreator) {
        this.campaign = campaign;
        this.nativeHandler = mintegralNativeHandler;
        this.mediaViewListener = onMBMediaViewListener;
        this.mediaViewFactory = mintegralSlot;
        this.mediaViewWrapper = new CachedViewProvider(mediaViewCreator);
        this.adChoiceWrapper = new CachedViewProvider(adChoiceCreator);
    }

    public NativeAdBinder(Campaign campaign, MintegralNativeHandler mintegralNativeHandler, OnMBMediaViewListener onMBMediaViewListener, CampaignHolder campaignHolder) {
        // By default, the SDK's MBMediaView and MBAdChoice constructors serve as the view
        // factories.
        this(campaign, mintegralNativeHandler, onMBMediaViewListener, campaignHolder, new MintegralSlot(), MBMediaView::new, MBAdChoice::new);
    }

    public final void bindNativeAd(NativeViewProviderHolder nativeViewProviderHolder) {
        // Reads the cache directly instead of calling createView, so a view that was never
        // requested is skipped rather than built here. The casts rely on the factories producing
        // these SDK types; custom factories must return the same types.
        MBMediaView mBMediaView = (MBMediaView) this.mediaViewWrapper.cachedView;
        if (mBMediaView != null) {
            mBMediaView.setOnMediaViewListener(this.mediaViewListener);
        }
        if (mBMediaView != null) {
            mBMediaView.setNativeAd(this.campaign);
        }
        MBAdChoice mBAdChoice = (MBAdChoice) this.adChoiceWrapper.cachedView;
        if (mBAdChoice != null) {
            mBAdChoice.setCampaign(this.campaign);
        }
        View feedbackView = nativeViewProviderHolder.viewProvider.getFeedbackView();
        if (feedbackView != null) {
            // The feedback view forwards its clicks to the ad choice view.
            feedbackView.setOnClickListener(view -> {
                if (mBAdChoice != null) {
                    mBAdChoice.performClick();
                }
            });
        }
        // listOfNotNull drops any absent subviews, and the list includes the root ad view as well
        // as its parts, all tied to this campaign.
        this.nativeHandler.registerView(nativeViewProviderHolder.viewProvider.getNativeAdView(), CollectionsKt.listOfNotNull(nativeViewProviderHolder.viewProvider.getBodyView(), nativeViewProviderHolder.viewProvider.getCallToActionView(), nativeViewProviderHolder.viewProvider.getDomainView(), nativeViewProviderHolder.viewProvider.getIconView(), nativeViewProviderHolder.viewProvider.getMediaView(), nativeViewProviderHolder.viewProvider.getReviewCountView(), nativeViewProviderHolder.viewProvider.getTitleView(), nativeViewProviderHolder.viewProvider.getNativeAdView()), this.campaign);
    }
}
