/*
 * Passes the request's consent flag to myTarget's static privacy setting only when it is present
 * as a Boolean; otherwise the earlier setting is left as it was.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.my.target.common.MyTargetPrivacy;

public class MediatedPrivacyConfigurator {

    public void applyUserConsent(@NonNull MediatedRequestParams requestParams) {
        Boolean userConsent = requestParams.getUserConsent();
        if (userConsent != null) {
            MyTargetPrivacy.setUserConsent(userConsent);
        }
    }
}
