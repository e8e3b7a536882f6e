// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.nativeads;

import com.monetization.ads.nativeads.CustomizableMediaView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MediatedNativeAdViewProvider {
    private final View nativeAdView;
    private final Builder builder;

    private MediatedNativeAdViewProvider(Builder builder) {
        this.nativeAdView = builder.nativeAdView;
        this.builder = builder;
    }

    public View getNativeAdView() { return nativeAdView; }
    public TextView getAgeView() { return builder.ageView; }
    public TextView getBodyView() { return builder.bodyView; }
    public TextView getCallToActionView() { return builder.callToActionView; }
    public TextView getDomainView() { return builder.domainView; }
    public ImageView getFeedbackView() { return builder.feedbackView; }
    public ImageView getIconView() { return builder.iconView; }
    public CustomizableMediaView getMediaView() { return builder.mediaView; }
    public TextView getPriceView() { return builder.priceView; }
    public View getRatingView() { return builder.ratingView; }
    public TextView getReviewCountView() { return builder.reviewCountView; }
    public TextView getSponsoredView() { return builder.sponsoredView; }
    public TextView getTitleView() { return builder.titleView; }
    public TextView getWarningView() { return builder.warningView; }

    public static final class Builder {
        private final View nativeAdView;
        private TextView ageView, bodyView, callToActionView, domainView, priceView, reviewCountView, sponsoredView, titleView, warningView;
        private ImageView feedbackView, iconView;
        private CustomizableMediaView mediaView;
        private View ratingView;

        public Builder(View nativeAdView) { this.nativeAdView = nativeAdView; }

        public Builder setAgeView(TextView v) { ageView = v; return this; }
        public Builder setBodyView(TextView v) { bodyView = v; return this; }
        public Builder setCallToActionView(TextView v) { callToActionView = v; return this; }
        public Builder setDomainView(TextView v) { domainView = v; return this; }
        public Builder setFeedbackView(ImageView v) { feedbackView = v; return this; }
        public Builder setIconView(ImageView v) { iconView = v; return this; }
        public Builder setMediaView(CustomizableMediaView v) { mediaView = v; return this; }
        public Builder setPriceView(TextView v) { priceView = v; return this; }
        public Builder setRatingView(View v) { ratingView = v; return this; }
        public Builder setReviewCountView(TextView v) { reviewCountView = v; return this; }
        public Builder setSponsoredView(TextView v) { sponsoredView = v; return this; }
        public Builder setTitleView(TextView v) { titleView = v; return this; }
        public Builder setWarningView(TextView v) { warningView = v; return this; }
        public MediatedNativeAdViewProvider build() { return new MediatedNativeAdViewProvider(this); }
    }
}
