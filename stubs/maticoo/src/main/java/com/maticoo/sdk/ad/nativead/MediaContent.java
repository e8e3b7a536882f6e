// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.nativead;

public final class MediaContent {
    private final String placementId;

    MediaContent(String placementId) { this.placementId = placementId; }

    @Override
    public String toString() { return "MediaContent(" + placementId + ")"; }
}
