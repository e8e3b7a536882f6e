package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Ad Size Helper
 */

public final class AdSizeHelper
{
}
