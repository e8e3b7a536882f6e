// Stand-in for the host ads SDK (ad-quality verifier types): only the members the verifier and its host call.
package com.monetization.ads.quality.base;

import com.monetization.ads.quality.base.model.AdQualityVerificationMode;
import com.monetization.ads.quality.base.state.AdQualityVerificationState;
import kotlinx.coroutines.flow.StateFlow;

public interface AdQualityVerificationStateFlow {
    AdQualityVerificationMode getVerificationMode();

    StateFlow<AdQualityVerificationState> getVerificationResultStateFlow();
}
