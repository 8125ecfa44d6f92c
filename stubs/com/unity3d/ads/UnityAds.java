package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Unity Ads 3.x SDK, which is not served here. Every placement is ready once
 * initialize has run, except while its own ad is on screen; an ad is a full-screen dialog naming
 * its placement. Its state is static, as the SDK's is.
 */
public final class UnityAds {
    public enum FinishState { COMPLETED }

    /** This stand-in reports no errors. */
    public enum UnityAdsError { }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> onScreen = new HashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return initialized && !onScreen.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        onScreen.add(placementId);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Unity ad: " + placementId);
        dialog.setContentView(text);
        dialog.setOnDismissListener(closed -> {
            onScreen.remove(placementId);
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
        dialog.show();
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
    }
}
