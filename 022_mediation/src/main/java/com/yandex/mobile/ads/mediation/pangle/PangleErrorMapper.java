/*
 * Turns SDK error codes into mediation request errors by sorting each code into a fixed category
 * number and putting the code in front of the message.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.ranges.IntRange;

public final class PangleErrorMapper {
    /**
     * Both bounds are inclusive, so 40001 and 40029 each map to category 2.
     */
    public static final IntRange sdkErrorRange = new IntRange(40001, 40029);
    public static final IntRange adRequestErrorRange = new IntRange(101, 109);

    /**
     * Returns category 2 for requests with missing or invalid identifiers; the mapper argument is
     * only null-checked.
     */
    public static MediatedAdRequestError invalidParamsError(PangleErrorMapper errorMapper) {
        errorMapper.getClass();
        return new MediatedAdRequestError(2, "Invalid ad request parameters");
    }

    /**
     * Checks run in this order: 20001 gives 4; 50001 or -2 give 3; -1 gives 1; 40001..40029 give
     * 2; 101..109 give 1; anything else gives 0. Code 105 with message "x" becomes category 1 with
     * text "Pangle error code: 105. x". A null message shows as "null".
     */
    public static final MediatedAdRequestError mapError(int errorCode, String message) {
        int errorId;

        if (errorCode == 20001) {
            errorId = 4;
        } else {
            if (errorCode != 50001 && errorCode != -2) {
                if (errorCode == -1) {
                    errorId = 1;
                } else {
                    if (errorCode <= PangleErrorMapper.sdkErrorRange.getLast() && PangleErrorMapper.sdkErrorRange.getFirst() <= errorCode) {
                        errorId = 2;
                    } else {
                        if (errorCode > PangleErrorMapper.adRequestErrorRange.getLast() || PangleErrorMapper.adRequestErrorRange.getFirst() > errorCode) {
                            errorId = 0;
                        } else {
                            errorId = 1;
                        }
                    }
                }
            } else {
                errorId = 3;
            }
        }
        return new MediatedAdRequestError(errorId, "Pangle error code: " + errorCode + ". " + message);
    }

    public MediatedAdRequestError mapPangleError(int errorCode, String message) {
        return mapError(errorCode, message);
    }
}
