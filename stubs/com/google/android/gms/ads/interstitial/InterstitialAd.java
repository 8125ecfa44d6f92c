/*
 * Loads here always succeed, unlike AdMob, where onAdFailedToLoad can follow.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super("interstitial", adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        answerLater(callback, new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        show(activity, () -> { });
    }
}
