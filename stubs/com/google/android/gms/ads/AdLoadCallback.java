package com.google.android.gms.ads;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
