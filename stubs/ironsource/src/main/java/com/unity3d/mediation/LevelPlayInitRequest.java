// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.unity3d.mediation;

import java.util.ArrayList;
import java.util.List;

public final class LevelPlayInitRequest {
    private final String appKey;
    private final List<LevelPlay.AdFormat> legacyAdFormats;

    private LevelPlayInitRequest(Builder builder) {
        appKey = builder.appKey;
        legacyAdFormats = builder.legacyAdFormats;
    }

    public String getAppKey() { return appKey; }

    public List<LevelPlay.AdFormat> getLegacyAdFormats() { return legacyAdFormats; }

    public static final class Builder {
        private final String appKey;
        private final List<LevelPlay.AdFormat> legacyAdFormats = new ArrayList<>();

        public Builder(String appKey) { this.appKey = appKey; }

        public Builder withLegacyAdFormats(List<LevelPlay.AdFormat> formats) { legacyAdFormats.addAll(formats); return this; }

        public LevelPlayInitRequest build() { return new LevelPlayInitRequest(this); }
    }
}
