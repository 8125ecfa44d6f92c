package com.google.android.gms.ads.initialization;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
