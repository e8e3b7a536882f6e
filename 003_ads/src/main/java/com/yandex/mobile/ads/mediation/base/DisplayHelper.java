package com.yandex.mobile.ads.mediation.base;

/** Held by MyTargetAdSizeSelector as its display helper; it has no members of its own. */
public class DisplayHelper {
}
