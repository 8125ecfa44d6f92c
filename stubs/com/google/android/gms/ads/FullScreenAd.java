package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Part of the stand-in for the AdMob SDK, which is not served here: what its interstitial and
 * rewarded ads share. A load answers later on the main looper with a new ad; an ad shows once, as
 * a full-screen dialog naming its kind and ad unit, and a second show fails.
 */
public abstract class FullScreenAd {
    private final String kind;
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
    }

    protected static <AdT> void answerLater(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; onClose runs when the user closes it, before the dismiss callback. */
    protected void show(Activity activity, Runnable onClose) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("AdMob " + kind + " ad: " + adUnitId);
        dialog.setContentView(text);
        dialog.setOnDismissListener(closed -> {
            onClose.run();
            callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
