// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine.adformat;

public enum AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE }
