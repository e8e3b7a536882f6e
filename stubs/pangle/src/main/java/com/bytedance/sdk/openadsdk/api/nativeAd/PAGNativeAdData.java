// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** The texts, icon and media of a loaded native ad. */
public class PAGNativeAdData {
    public enum PAGNativeMediaType { IMAGE, VIDEO }

    private final String title;
    private final String description;
    private final String buttonText;
    private final PAGImageItem icon;
    private final PAGMediaView mediaView;
    private final PAGNativeMediaType mediaType;

    PAGNativeAdData(String title, String description, String buttonText, PAGImageItem icon, PAGMediaView mediaView, PAGNativeMediaType mediaType) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.icon = icon;
        this.mediaView = mediaView;
        this.mediaType = mediaType;
    }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getButtonText() { return buttonText; }

    public PAGImageItem getIcon() { return icon; }

    public PAGMediaView getMediaView() { return mediaView; }

    public PAGNativeMediaType getMediaType() { return mediaType; }
}
