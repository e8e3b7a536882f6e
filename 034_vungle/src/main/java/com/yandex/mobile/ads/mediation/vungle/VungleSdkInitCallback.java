/*
 * Reports SDK initialization as a MediatedAdapterInitializationResult through a result callback
 * function, instead of continuing an ad load. The adapter is used here only for its errorMapper.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VungleSdkInitCallback implements InitializationResultListener {

    @NotNull
    public final BaseVungleRewardedAdapter loader;

    @NotNull
    public final Function1<MediatedAdapterInitializationResult, Unit> resultCallback;

    public VungleSdkInitCallback(@NotNull BaseVungleRewardedAdapter loader,
                                 @NotNull Function1<MediatedAdapterInitializationResult, Unit> resultCallback) {
        this.loader = loader;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(int errorCode, @Nullable String errorMessage) {
        // Unlike InitResultCallback, the raw code is mapped first. So 2 stays 2, 9 becomes 5 and
        // 20 becomes 0, and a null message becomes Unknown reason, before the Failure is built
        // from the mapped code and description.
        MediatedAdRequestError adRequestError = this.loader.errorMapper.fromCode(errorCode, errorMessage);
        MediatedAdapterInitializationResult failureResult =
                new MediatedAdapterInitializationResult.Failure(
                        adRequestError.getCode(),
                        adRequestError.getDescription()
                );

        this.resultCallback.invoke(failureResult);
    }

    @Override
    public void onSuccess() {
        // Success carries no data, so the shared singleton instance is passed.
        MediatedAdapterInitializationResult successResult =
                MediatedAdapterInitializationResult.Success.INSTANCE;
        this.resultCallback.invoke(successResult);
    }
}
