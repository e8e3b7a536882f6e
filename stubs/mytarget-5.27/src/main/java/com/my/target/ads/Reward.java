// Stand-in for the MyTarget SDK: the reward a rewarded ad grants.
package com.my.target.ads;

public final class Reward {
    public final String type;

    Reward(String type) { this.type = type; }
}
