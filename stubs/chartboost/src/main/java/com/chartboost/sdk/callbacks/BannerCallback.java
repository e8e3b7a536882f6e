// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
