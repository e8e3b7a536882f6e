// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine.mediators;

import com.appharbr.sdk.engine.listeners.AdIncidentInfo;

public interface AHAnalyzeListener {
    void onAdAnalyzed(AdAnalysisResult result, AdIncidentInfo incidentInfo);
}
