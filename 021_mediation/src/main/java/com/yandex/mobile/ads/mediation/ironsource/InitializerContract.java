/*
 * Declares an initialization contract that takes a context, an app key and an InitCompletionListener;
 * InitCompletionListener reports completion or a LevelPlayInitError.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitError;

import org.jetbrains.annotations.NotNull;

public interface InitializerContract {

    interface InitCompletionListener {

        void onInitializationComplete();

        void onInitializationFailed(@NotNull LevelPlayInitError error);
    }

    void initialize(@NotNull Context context,
                    @NotNull String appKey,
                    @NotNull InitCompletionListener listener);
}
