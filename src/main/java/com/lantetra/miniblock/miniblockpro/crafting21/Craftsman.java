/*
 * Extends the game activity so it shows full-screen ads from Google Mobile Ads and Unity Ads while
 * the game runs. onCreate creates the handler and starts Google initialization, which then loads
 * one interstitial and one rewarded ad. It also initializes Unity and posts a one-off Unity ad ten
 * seconds later. onResume starts a repeating random ad timer on the same handler, and onPause
 * clears it. The interstitialAd and rewardedAd fields each hold at most one loaded ad, set by load
 * callbacks and cleared once used. Every Google show path falls back to the Unity "video"
 * placement when its ad is absent or fails to show.
 */
package com.lantetra.miniblock.miniblockpro.crafting21;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class Craftsman extends MainActivity {
    /**
     * Google ad unit IDs: the first goes to InterstitialAd.load, the second to RewardedAd.load.
     */
    private static final String AD_UNIT_INTER_ID = "ca-app-pub-0000000000000000/0000000001";
    private static final String AD_UNIT_VIDEO_ID = "ca-app-pub-0000000000000000/0000000002";

    /**
     * Holds a loaded rewarded ad or null; it is set only by loadRewardedAd's callback and cleared
     * by showVideo's callbacks, and null makes showVideo use the Unity fallback.
     */
    private RewardedAd rewardedAd;
    private static final String TAG = "DDS";
    /**
     * Set true just before a rewarded request and false in either load callback.
     */
    boolean isLoading;
    /**
     * Holds a loaded interstitial or null; a null value sends showInter to the Unity "video"
     * fallback.
     */
    private InterstitialAd interstitialAd;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The handler must exist before the ten-second post below, and before onResume
            // starts scheduleTimedAd's timer, because both post to it.
            handler = new Handler();
            initAd();
            UnityAds.initialize(this,"0000000",false);
            // All four listener methods are empty, so Unity events are ignored; the code only
            // polls isReady before each show.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                }
            });
            // A coin flip picks the "rewardedVideo" or "video" placement; if the chosen one isn't
            // ready nothing is shown and the other is not tried. onResume never reposts this, so
            // an onPause before it fires drops it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (new Random().nextBoolean()){
                        if (UnityAds.isReady("rewardedVideo")){
                            UnityAds.show(Craftsman.this,"rewardedVideo");
                        }
                    }else {
                        if (UnityAds.isReady("video")){
                            UnityAds.show(Craftsman.this,"video");
                        }
                    }
                }
            },10000);
        } catch (Exception e) {

        }
    }

    // Shows a randomly chosen ad after 90-120 seconds, then schedules itself again.
    private void scheduleTimedAd() {
        try {
            // Posting from the UI thread keeps each timed callback and each show on the main
            // thread that owns the handler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // nextInt(30000) yields 0 to 29999, so the delay spans 90000 to 119999 ms; for
                    // example, a draw of 15000 gives 105000 ms, or 105 seconds.
                    int time = 90000 + new Random().nextInt(30000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Two coin flips give four branches of one quarter each: interstitial,
                            // rewarded, Unity "rewardedVideo" else rewarded, and Unity "video"
                            // else interstitial.
                            if (new Random().nextBoolean()) {
                                if (new Random().nextBoolean()) {
                                    showInter();
                                } else {
                                    showVideo();
                                }
                            } else {
                                if (new Random().nextBoolean()){
                                    if (UnityAds.isReady("rewardedVideo")) {
                                        UnityAds.show(Craftsman.this,"rewardedVideo");
                                    } else {
                                        showVideo();
                                    }
                                }else {
                                    if (UnityAds.isReady("video")) {
                                        UnityAds.show(Craftsman.this,"video");
                                    } else {
                                        showInter();
                                    }
                                }
                            }
                            // The next delay is posted right after the show call, not after the ad
                            // closes, so the timer keeps running while an ad is on screen.
                            scheduleTimedAd();
                        }
                    }, time);
                }
            });
        } catch (Exception e) {

        }
    }

    private void initAd() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both loads wait for the completion callback; until they finish, both fields
                    // stay null and every show uses the Unity fallback.
                    MobileAds.initialize(Craftsman.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            loadInter();
                            loadRewardedAd();
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    private void loadInter() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A failed load only nulls the field and does not retry; the next interstitial
                    // request comes only from a dismissal.
                    InterstitialAd.load(Craftsman.this, AD_UNIT_INTER_ID, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd ad) {
                                    interstitialAd = ad;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    interstitialAd = null;
                                }
                            });
                }
            });
        } catch (Exception e) {
        }
    }

    private void loadRewardedAd() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A request is made only when no rewarded ad is held, so a loaded ad is never
                    // replaced before it is shown.
                    if (rewardedAd == null) {
                        isLoading = true;
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedAd.load(Craftsman.this, AD_UNIT_VIDEO_ID,
                                adRequest, new RewardedAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        rewardedAd = null;
                                        isLoading = false;
                                    }
                                    @Override
                                    public void onAdLoaded(@NonNull RewardedAd ad) {
                                        rewardedAd = ad;
                                        isLoading = false;
                                    }
                                });
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    private void showInter() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        // The callback is attached before show() so that dismissal or failure
                        // clears this single-use ad.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing before the reload stops a later showInter from reusing
                                // the ad that was just shown while the new request is pending.
                                interstitialAd = null;
                                loadInter();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // No reload is requested on a show failure, so later showInter
                                // calls go to Unity until a dismissal triggers loadInter.
                                interstitialAd = null;
                                if (UnityAds.isReady("video")) {
                                    UnityAds.show(Craftsman.this, "video");
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        interstitialAd.show(Craftsman.this);
                    } else {
                        // Fallback when no interstitial is loaded; if Unity isn't ready either,
                        // nothing is shown.
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(Craftsman.this, "video");
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void showVideo() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                rewardedAd = null;
                                if (UnityAds.isReady("video")) {
                                    UnityAds.show(Craftsman.this, "video");
                                }
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing must come before loadRewardedAd, because that method
                                // skips the request while rewardedAd is non-null.
                                rewardedAd = null;
                                loadRewardedAd();
                            }
                        });
                        // The reward listener reads the reward's amount and type; the shown code
                        // keeps neither value.
                        rewardedAd.show(Craftsman.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                rewardItem.getAmount();
                                rewardItem.getType();
                            }
                        });
                    } else {
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(Craftsman.this, "video");
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Recreates the handler if it is missing, then starts the ad timer: once at launch,
            // and again after each onPause cancelled it.
            if (handler==null){
                // The handler can be missing here only if the try block in onCreate failed before
                // creating it.
                handler = new Handler();
            }
            scheduleTimedAd();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (handler!=null){
                // Passing null removes every pending callback and message, which stops the
                // scheduleTimedAd chain and the launch-time ad while paused.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {

        }
    }

}
