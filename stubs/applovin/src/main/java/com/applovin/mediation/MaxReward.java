// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation;

public final class MaxReward {
}
