package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
