package com.google.android.gms.ads;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public class AdError {
}
