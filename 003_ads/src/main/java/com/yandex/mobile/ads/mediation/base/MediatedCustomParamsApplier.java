/*
 * Copies targeting data from the request params into myTarget CustomParams. Age is parsed to an
 * integer and gender mapped to a numeric code. Context tags become a comma-joined keywords entry,
 * and a fixed "mediation" entry is always added. Values that cannot be converted are skipped
 * silently.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.common.CustomParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediatedCustomParamsApplier {

    /**
     * Lookup is exact and case-sensitive, so only "male" (1) and "female" (2) resolve; any other
     * string, such as "Male", yields null.
     */
    private static final Map<String, Integer> GENDER_CODES = new HashMap<String, Integer>() {{
        put("male", 1);
        put("female", 2);
    }};

    @NonNull
    private final MediatedRequestParams requestParams;

    public MediatedCustomParamsApplier(@NonNull MediatedRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public void applyCustomParams(@Nullable CustomParams customParams) {
        // A null target is ignored, so no parameter, not even the mediation marker, is written.
        if (customParams == null) return;

        String age = requestParams.getAge();
        if (!TextUtils.isEmpty(age)) {
            try {
                // For example, "25" sets age 25, while "twenty" throws NumberFormatException,
                // which is swallowed and leaves age unset.
                customParams.setAge(Integer.valueOf(age));
            } catch (Exception ignored) {}
        }

        String gender = requestParams.getGender();
        if (!TextUtils.isEmpty(gender)) {
            try {
                // An unmapped gender passes null here, and any exception that causes is swallowed.
                customParams.setGender(GENDER_CODES.get(gender));
            } catch (Exception ignored) {}
        }
        // Set on every call, whatever the request contains.
        customParams.setCustomParam("mediation", "3");

        List<String> contextTags = requestParams.getContextTags();
        if (contextTags != null) {
            // For example, ["news", "sport"] becomes "news,sport", and an empty list becomes an
            // empty string.
            customParams.setCustomParam("keywords", TextUtils.join(",", contextTags));
        }
    }
}
