// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

public final class AdConfig {
    private final String appId;
    private final boolean debug;

    private AdConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
    }

    public String getAppId() { return appId; }

    public boolean isDebug() { return debug; }

    public static final class Builder {
        private String appId;
        private boolean debug;

        public Builder setAppId(String value) { appId = value; return this; }

        public Builder setDebug(boolean value) { debug = value; return this; }

        public AdConfig build() { return new AdConfig(this); }
    }
}
