package com.yandex.mobile.ads.mediation.base;

/** Held by MediatedAdapterInfoProvider; it has no members of its own. */
public class AdapterInfoHelper {
}
