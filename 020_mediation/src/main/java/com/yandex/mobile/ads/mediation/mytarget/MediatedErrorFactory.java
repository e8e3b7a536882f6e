/*
 * Turns an optional message into a no-fill request error with code 4, using "No fill" when the
 * text is null or blank.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.text.StringsKt;

public final class MediatedErrorFactory
{
    public static MediatedAdRequestError createRequestError(String message)
    {
        if (message == null || StringsKt.isBlank(message))
        {
            message = "No fill";
        }
        return new MediatedAdRequestError(4, message);
    }
}
