package com.mojang.minecraftpe;

import android.app.Activity;

/**
 * Stand-in for the game engine's activity, which is not rebuilt here: a plain activity, so that
 * Craftsman's own lifecycle and ad code run on top of it.
 */
public class MainActivity extends Activity {
}
