package com.lantetra.miniblock.miniblockpro.crafting21;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
