package com.google.android.gms.ads.rewarded;

/** Part of the stand-in for the AdMob SDK, which is not served here. */
public class RewardItem {
    private final int amount;
    private final String type;

    RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
