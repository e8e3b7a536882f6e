// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.nativeads;

public final class MediatedNativeAdAssets {
    private final Builder b;

    private MediatedNativeAdAssets(Builder builder) { b = builder; }

    public String getAge() { return b.age; }
    public String getBody() { return b.body; }
    public String getCallToAction() { return b.callToAction; }
    public String getDomain() { return b.domain; }
    public MediatedNativeAdImage getFavicon() { return b.favicon; }
    public MediatedNativeAdImage getFeedback() { return b.feedback; }
    public MediatedNativeAdImage getIcon() { return b.icon; }
    public MediatedNativeAdImage getImage() { return b.image; }
    public MediatedNativeAdMedia getMedia() { return b.media; }
    public String getPrice() { return b.price; }
    public String getRating() { return b.rating; }
    public String getReviewCount() { return b.reviewCount; }
    public String getSponsored() { return b.sponsored; }
    public String getTitle() { return b.title; }
    public String getWarning() { return b.warning; }

    @Override
    public String toString() {
        return "MediatedNativeAdAssets(title=" + b.title + ", body=" + b.body + ", callToAction=" + b.callToAction
                + ", domain=" + b.domain + ", sponsored=" + b.sponsored + ", rating=" + b.rating + ", reviewCount=" + b.reviewCount
                + ", price=" + b.price + ", age=" + b.age + ", warning=" + b.warning + ", icon=" + b.icon + ", image=" + b.image
                + ", media=" + b.media + ", feedback=" + b.feedback + ")";
    }

    public static final class Builder {
        private String age, body, callToAction, domain, price, rating, reviewCount, sponsored, title, warning;
        private MediatedNativeAdImage favicon, feedback, icon, image;
        private MediatedNativeAdMedia media;

        public Builder setAge(String v) { age = v; return this; }
        public Builder setBody(String v) { body = v; return this; }
        public Builder setCallToAction(String v) { callToAction = v; return this; }
        public Builder setDomain(String v) { domain = v; return this; }
        public Builder setFavicon(MediatedNativeAdImage v) { favicon = v; return this; }
        public Builder setFeedback(MediatedNativeAdImage v) { feedback = v; return this; }
        public Builder setIcon(MediatedNativeAdImage v) { icon = v; return this; }
        public Builder setImage(MediatedNativeAdImage v) { image = v; return this; }
        public Builder setMedia(MediatedNativeAdMedia v) { media = v; return this; }
        public Builder setPrice(String v) { price = v; return this; }
        public Builder setRating(String v) { rating = v; return this; }
        public Builder setReviewCount(String v) { reviewCount = v; return this; }
        public Builder setSponsored(String v) { sponsored = v; return this; }
        public Builder setTitle(String v) { title = v; return this; }
        public Builder setWarning(String v) { warning = v; return this; }
        public MediatedNativeAdAssets build() { return new MediatedNativeAdAssets(this); }
    }
}
