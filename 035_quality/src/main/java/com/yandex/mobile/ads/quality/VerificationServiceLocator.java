/*
 * Process-wide access point for the verification services. Each Lazy runs its initializer on the
 * first getValue call and returns that same instance afterwards.
 */
package com.yandex.mobile.ads.quality;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class VerificationServiceLocator {
    public static final Lazy managerLazy = LazyKt.lazy(SdkControllerFactory.INSTANCE);
    public static final Lazy sdkInitializerLazy = LazyKt.lazy(SdkInitializerProvider.INSTANCE);

    public static SdkInitializer getSdkInitializer() {
        return (SdkInitializer)VerificationServiceLocator.sdkInitializerLazy.getValue();
    }

    public static AdQualityManagerFactory getManagerFactory() {
        return (AdQualityManagerFactory)VerificationServiceLocator.managerLazy.getValue();
    }
}
