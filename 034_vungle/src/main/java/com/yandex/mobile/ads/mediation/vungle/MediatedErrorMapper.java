/*
 * Converts Vungle numeric error codes and throwables into MediatedAdRequestError values that carry
 * the mediation layer's codes and a non-null description. The three inclusive ranges drive
 * fromCode, and fromThrowable reuses fromCode for VungleError.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.vungle.ads.VungleError;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediatedErrorMapper {

    /**
     * IntRange bounds are inclusive at both ends, so 7 is still in this range and 8 starts the
     * next one.
     */
    public static final IntRange clientErrorRange = new IntRange(1, 7);

    public static final IntRange serverErrorRange = new IntRange(8, 10);

    public static final IntRange sdkErrorRange = new IntRange(11, 13);

    /**
     * Both fixed errors here use code 2, the same code fromCode gives the 1 to 7 range; only the
     * message differs.
     */
    @NotNull
    public final MediatedAdRequestError invalidRequestError() {
        return new MediatedAdRequestError(2, "Invalid ad request parameters");
    }

    @NotNull
    public final MediatedAdRequestError failedToLoadError() {
        return new MediatedAdRequestError(2, "Failed to load ad");
    }

    @NotNull
    public final MediatedAdRequestError fromCode(int errorCode, @Nullable String description) {
        // Traced: 9 falls in 8..10 and gives 5, 14 gives 4, and 0, negatives, or 15 and above give
        // 0.
        int code;

        if (errorCode <= clientErrorRange.getLast() && clientErrorRange.getFirst() <= errorCode) {
            code = 2; // Client error range (1-7)
        } else {
            if (errorCode <= serverErrorRange.getLast() && serverErrorRange.getFirst() <= errorCode) {
                code = 5; // Server error range (8-10)
            } else {
                if (errorCode <= sdkErrorRange.getLast() && sdkErrorRange.getFirst() <= errorCode) {
                    code = 3; // SDK error range (11-13)
                } else if (errorCode == 14) {
                    code = 4;
                } else {
                    code = 0; // All other errors are mapped to unknowns
                }
            }
        }

        // A null description becomes Unknown reason, so the result always carries a message.
        return new MediatedAdRequestError(code, description != null ? description : "Unknown reason");

    }

    @NotNull
    public final MediatedAdRequestError fromThrowable(@NotNull Throwable t) {
        // Any throwable that is not a VungleError gets code 1, which fromCode never produces, plus
        // its own message or Unknown reason.
        if (t instanceof VungleError) {
            return fromCode(((VungleError) t).getCode(), ((VungleError) t).getLocalizedMessage());
        } else {
            String message = t.getMessage() != null ? t.getMessage() : "Unknown reason";
            return new MediatedAdRequestError(1, message);
        }
    }
}
