// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitFailed(LevelPlayInitError error);
    void onInitSuccess(LevelPlayConfiguration configuration);
}
