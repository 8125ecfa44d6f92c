/*
 * Launches the app's launcher activity under Robolectric and drives the main looper's clock to
 * check when full-screen ad dialogs appear and what they say. runFor moves the clock one second at
 * a time and reads only dialogs shown since its last look, tracked by the shared counter seen. It
 * checks each dialog's text against the four known ad labels and dismisses the ones keepOpen
 * rejects. closeAds runs after every test and dismisses whatever is still showing. The tests cover
 * the first ad at ten seconds, the spacing of timed ads, ads kept open, pause and resume, and the
 * loading dialog's layout.
 */
package com.lantetra.miniblock.miniblockpro.crafting21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Launches Craftsman from its launcher intent and watches the ads it shows, as dialogs on screen. */
@RunWith(RobolectricTestRunner.class)
public class CraftsmanTest {
    private static final String INTER = "AdMob interstitial ad: ca-app-pub-0000000000000000/0000000001";
    private static final String REWARDED = "AdMob rewarded ad: ca-app-pub-0000000000000000/0000000002";
    private static final String UNITY_REWARDED = "Unity ad: rewardedVideo";
    private static final String UNITY_VIDEO = "Unity ad: video";
    /**
     * Every label an ad dialog may carry; runFor fails on any other text, and the hour-long test
     * expects all four to appear.
     */
    private static final Set<String> ALL = new HashSet<>(Arrays.asList(INTER, REWARDED, UNITY_REWARDED, UNITY_VIDEO));

    private ActivityController<? extends Activity> controller;
    /**
     * Index of the first dialog in ShadowDialog.getShownDialogs() not yet handled; it carries over
     * between runFor calls in one test, so earlier ads are never counted twice.
     */
    private int seen;

    @Before
    public void launch() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Finds the launcher activity through the package's launch intent instead of naming a
        // class; setup() then creates, starts and resumes it.
        Intent intent = packageManager.getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
        String name = packageManager.resolveActivity(intent, 0).activityInfo.name;
        controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    @After
    public void closeAds() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Runs tasks posted by the dismiss listeners, such as reloads, before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Assumes each ad dialog's content view is a single TextView.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /** Runs the clock second by second, closing each new ad unless keepOpen says otherwise. */
    private List<String> runFor(int seconds, Predicate<String> keepOpen) {
        List<String> shown = new ArrayList<>();
        for (int second = 0; second < seconds; second++) {
            // Advances the clock by one second and runs whatever falls due, so ad times are
            // checked to the second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (; seen < dialogs.size(); seen++) {
                String ad = text(dialogs.get(seen));
                assertTrue(ad, ALL.contains(ad));
                shown.add(ad);
                if (!keepOpen.test(ad)) {
                    dialogs.get(seen).dismiss();
                }
            }
        }
        // Runs tasks posted by the dismissals without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private List<String> onScreen() {
        List<String> ads = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                ads.add(text(dialog));
            }
        }
        return ads;
    }

    @Test
    public void launchShowsOneUnityAdAfterTenSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<String> ads = onScreen();
        assertEquals(1, ads.size());
        assertTrue(ads.get(0), ads.get(0).equals(UNITY_REWARDED) || ads.get(0).equals(UNITY_VIDEO));
    }

    @Test
    public void timedAdsComeEvery90To120SecondsWithAllFourOutcomes() {
        // Only the launch ad may appear in the first 89 s, because the first timed ad comes 90 s
        // or more after launch.
        assertEquals(1, runFor(89, ad -> false).size());
        // One timer runs from launch, firing 30 to 40 times in the hour.
        List<String> ads = runFor(3511, ad -> false);
        // 89 + 3511 = 3600 s; at 90 to 120 s per firing that is 3600 / 120 = 30 to 3600 / 90 = 40
        // ads.
        assertTrue(ads.size() + " ads", ads.size() >= 30 && ads.size() <= 40);
        assertEquals(ALL, new HashSet<>(ads));
    }

    /** Every timer firing shows an ad, and an ad kept on screen is never shown again meanwhile. */
    private void assertEveryFiringShowsAnAd(Predicate<String> keepOpen) {
        // The timer, firing at least 20 times in 2400 s, and the launch-time ad.
        List<String> ads = runFor(2400, keepOpen);
        // 2400 / 120 = at least 20 timer firings, plus the launch ad, makes 21.
        assertTrue(ads.size() + " ads", ads.size() >= 21);
        for (String ad : ALL) {
            if (keepOpen.test(ad)) {
                // A dialog kept open is never dismissed, so its label may appear only once, and
                // later firings must show other ads.
                assertEquals(ad, 1, Collections.frequency(ads, ad));
            }
        }
    }

    @Test
    public void adMobAdsShowOnceUntilClosedThenFreshOnesLoad() {
        assertEveryFiringShowsAnAd(ad -> ad.startsWith("AdMob"));
        // Closing the kept AdMob dialogs must let fresh ones load, so both show again in the next
        // 2400 s.
        closeAds();
        List<String> ads = runFor(2400, ad -> false);
        assertTrue(ads.contains(INTER) && ads.contains(REWARDED));
    }

    @Test
    public void unityPlacementOnScreenFallsBackToAdMob() {
        assertEveryFiringShowsAnAd(ad -> ad.startsWith("Unity"));
    }

    @Test
    public void pauseCancelsAdsAndResumeRestartsThem() {
        controller.pause();
        // A whole hour while paused must show nothing; the 120 s after resume covers the longest
        // interval.
        assertTrue(runFor(3600, ad -> false).isEmpty());
        controller.resume();
        assertFalse(runFor(120, ad -> false).isEmpty());
    }

    @Test
    public void loadingDialogShowsSpinnerWithWhiteLabelBelowIt() {
        DialogLoading dialog = new DialogLoading(controller.get());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNull(dialog.findViewById(android.R.id.title));
        ProgressBar spinner = dialog.findViewById(11);
        TextView label = (TextView) ((ViewGroup) spinner.getParent()).getChildAt(1);
        assertEquals("Loading Ads...", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        // 41 dp converted to pixels, for example 82 px at density 2.
        int large = Math.round(41 * dialog.getContext().getResources().getDisplayMetrics().density);
        assertEquals(large, spinner.getWidth());
        assertEquals(large, spinner.getHeight());
        // The label's top at or below the spinner's bottom places it under the spinner.
        assertTrue(label.getTop() >= spinner.getBottom());
    }
}
