package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Ad Stub
 */

public final class AdLoaderStub
{
}
