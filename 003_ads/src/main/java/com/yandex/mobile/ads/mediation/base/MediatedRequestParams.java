/*
 * Reads typed request values from two maps: local extras holding arbitrary objects and server
 * extras holding strings. Each getter reads one key and converts it on every call, with nothing
 * cached. Missing or malformed values come back as null instead of throwing, which lets callers
 * treat absence and bad input alike.
 */
package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MediatedRequestParams {
    private static final String AGE_KEY = "age";
    private static final String GENDER_KEY = "gender";
    private static final String WIDTH_KEY = "width";
    private static final String HEIGHT_KEY = "height";
    private static final String SLOT_ID_KEY = "slot_id";
    private static final String USER_CONSENT_KEY = "user_consent";
    private static final String CONTEXT_TAGS_KEY = "context_tags";
    private static final String BIDDING_DATA_KEY = "bidding_data";

    @NonNull
    private final Map<String, Object> localExtras;
    @NonNull
    private final Map<String, String> serverExtras;

    public MediatedRequestParams(
            @NonNull Map<String, Object> localExtras,
            @NonNull Map<String, String> serverExtras
    ) {
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    @Nullable
    String getAge() {
        Object age = localExtras.get(AGE_KEY);

        // Any object is stringified; for example, Integer 25 becomes "25".
        return age != null ? String.valueOf(age) : null;
    }

    @Nullable
    String getGender() {
        Object gender = localExtras.get(GENDER_KEY);

        return gender != null ? String.valueOf(gender) :null;
    }

    @Nullable
    public Integer getLocalWidth() {
        try {
            // Only an Integer object passes; a Long or String throws ClassCastException and yields
            // null, and an absent key casts null to null.
            return (Integer) localExtras.get(WIDTH_KEY);
        } catch (Exception exception) {
            return null;
        }
    }

    @Nullable
    public Integer getLocalHeight() {
        try {
            return (Integer) localExtras.get(HEIGHT_KEY);
        } catch (Exception exception) {
            return null;
        }
    }

    @Nullable
    public Integer getServerWidth() {
        try {
            // For example, "320" gives 320; a missing key passes null to valueOf, whose
            // NumberFormatException yields null, as does "320dp".
            return Integer.valueOf(serverExtras.get(WIDTH_KEY));
        } catch (Exception exception) {
            return null;
        }
    }

    @Nullable
    public Integer getServerHeight() {
        try {
            return Integer.valueOf(serverExtras.get(HEIGHT_KEY));
        } catch (Exception exception) {
            return null;
        }
    }

    @Nullable
    public Integer getSlotId() {
        try {
            // Parsed the same way as the server dimensions, so a missing or non-numeric slot id
            // yields null.
            return Integer.parseInt(serverExtras.get(SLOT_ID_KEY));
        } catch (Exception exception) {
            return null;
        }
    }

    @Nullable
    public Boolean getUserConsent() {
        Object rawConsent = localExtras.get(USER_CONSENT_KEY);
        // Only a real Boolean counts; the string "true" yields null.
        return rawConsent instanceof Boolean ? (Boolean) rawConsent : null;
    }

    @Nullable
    List<String> getContextTags() {
        Object rawContextTags = localExtras.get(CONTEXT_TAGS_KEY);
        if (!(rawContextTags instanceof List)) return null;

        List<?> rawTags = (List<?>) rawContextTags;
        boolean listOfString = true;
        // One non-String element rejects the whole list, while an empty list passes and is
        // returned empty.
        for (Object rawTag : rawTags) {
            listOfString &= rawTag instanceof String;
        }

        // The unchecked cast relies on the loop having checked every element.
        return listOfString ? (List<String>) rawContextTags : null;
    }

    @Nullable
    public String getBiddingData() {
        try {
            String rawBiddingData = serverExtras.get(BIDDING_DATA_KEY);
            if (rawBiddingData == null) return null;

            JSONObject jsonBiddingData = new JSONObject(rawBiddingData);
            // Invalid JSON or a missing bid_id throws and yields null; for example,
            // {"bid_id":"abc"} gives "abc".
            String bid_id = jsonBiddingData.getString("bid_id");
            // An empty id or the literal text "null" is treated as no bid.
            return TextUtils.isEmpty(bid_id) || "null".equals(bid_id) ? null : bid_id;
        } catch (Exception ex) {
            return null;
        }
    }
}
