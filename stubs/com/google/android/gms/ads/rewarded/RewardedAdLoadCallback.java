package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
