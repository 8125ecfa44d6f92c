package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Part of the stand-in for the AdMob SDK, which is not served here: closing the ad earns one reward. */
public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) {
        super("rewarded", adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        answerLater(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
