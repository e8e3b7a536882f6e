// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.ads.mediation.admob;

/** The class that keys the AdMob network extras (such as "npa") in an ad request. */
public final class AdMobAdapter {}
