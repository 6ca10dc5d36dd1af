// Stand-in for Google Mobile Ads (plain stand-in: shows no ad): reward of a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
