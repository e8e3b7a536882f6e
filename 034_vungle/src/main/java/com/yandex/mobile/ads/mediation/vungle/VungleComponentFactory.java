/*
 * Holds one lazily created instance of each Vungle helper and stub type behind static getters, so
 * every caller shares the same object. Each Lazy runs its constructor only on the first getValue
 * call. Kotlin lazy without a mode argument is synchronized, so concurrent first calls still
 * create a single instance. The class is abstract and has only static members.
 */
package com.yandex.mobile.ads.mediation.vungle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class VungleComponentFactory {

    /**
     * Nothing is built when the class loads. The VungleInitializer is created on the first
     * getInitializer call and reused afterwards, so any state it keeps is shared by every caller
     * of this factory.
     */
    public static final Lazy initializerLazy = LazyKt.lazy(new Function0<VungleInitializer>() {
        @NotNull
        public final VungleInitializer invoke() {
            return new VungleInitializer(CoroutineScopeKt.MainScope());
        }
    });
    public static final Lazy privacyUpdaterLazy = LazyKt.lazy(new Function0<VunglePrivacyUpdater>() {
        @NotNull
        public final VunglePrivacyUpdater invoke() {
            return new VunglePrivacyUpdater();
        }
    });
    public static final Lazy biddingTokenProviderLazy = LazyKt.lazy(new Function0<VungleBiddingTokenProvider>() {
        @NotNull
        public final VungleBiddingTokenProvider invoke() {
            return new VungleBiddingTokenProvider();
        }
    });
    /**
     * The stub holders follow the same pattern. Each type has its own holder, so, for example,
     * getBannerStub and getVungleStub never return the same object.
     */
    public static final Lazy bannerStubLazy = LazyKt.lazy(new Function0<VungleBannerStub>() {
        @NotNull
        public final VungleBannerStub invoke() {
            return new VungleBannerStub();
        }
    });
    public static final Lazy interstitialStubLazy = LazyKt.lazy(new Function0<VungleInterstitialStub>() {
        @NotNull
        public final VungleInterstitialStub invoke() {
            return new VungleInterstitialStub();
        }
    });
    public static final Lazy vungleStubLazy = LazyKt.lazy(new Function0<VungleStub>() {
        @NotNull
        public final VungleStub invoke() {
            return new VungleStub();
        }
    });
    public static final Lazy rewardedStubLazy = LazyKt.lazy(new Function0<VungleRewardedStub>() {
        @NotNull
        public final VungleRewardedStub invoke() {
            return new VungleRewardedStub();
        }
    });
    public static final Lazy adsStubLazy = LazyKt.lazy(new Function0<VungleAdsStub>() {
        @NotNull
        public final VungleAdsStub invoke() {
            return new VungleAdsStub();
        }
    });

    @NotNull
    public static VungleRewardedLoaderFactory createRewardedLoaderFactory() {
        return new VungleRewardedLoaderFactory();
    }

    @NotNull
    public static VungleNativeLoaderFactory createAdLoaderFactory() {
        return new VungleNativeLoaderFactory();
    }

    /**
     * The cast is needed because the fields are declared as raw Lazy. It always succeeds, since
     * each final holder is built only from its matching constructor.
     */
    @NotNull
    public static VungleInitializer getInitializer() {
        return (VungleInitializer) initializerLazy.getValue();
    }

    @NotNull
    public static VunglePrivacyUpdater getPrivacyUpdater() {
        return (VunglePrivacyUpdater) privacyUpdaterLazy.getValue();
    }

    @NotNull
    public static VungleBiddingTokenProvider getBiddingTokenProvider() {
        return (VungleBiddingTokenProvider) biddingTokenProviderLazy.getValue();
    }

    @NotNull
    public static VungleBannerStub getBannerStub() {
        return (VungleBannerStub) bannerStubLazy.getValue();
    }

    @NotNull
    public static VungleInterstitialStub getInterstitialStub() {
        return (VungleInterstitialStub) interstitialStubLazy.getValue();
    }

    @NotNull
    public static VungleStub getVungleStub() {
        return (VungleStub) vungleStubLazy.getValue();
    }

    @NotNull
    public static VungleRewardedStub getRewardedStub() {
        return (VungleRewardedStub) rewardedStubLazy.getValue();
    }

    @NotNull
    public static VungleAdsStub getAdsStub() {
        return (VungleAdsStub) adsStubLazy.getValue();
    }
}
