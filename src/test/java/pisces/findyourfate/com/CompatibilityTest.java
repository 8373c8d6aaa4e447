/*
 * Exercises the Compatibility tab under Robolectric. A tap on a sign shows its picture and a
 * progress dialog. The test then polls until a signs fragment fills the frame and reads its
 * verdict text, picture and asset page. Other tests check that a second tap wins over the first,
 * and that leaving the tab or stopping the activity mid-calculation throws nothing on any thread.
 * The last test checks that each of the twelve signs maps to its verdict, drawable and page.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityTest {

    /**
     * Launches the home and selects tab 1. Idling the main looper runs the pending fragment
     * transaction so the compatibility views can be found.
     */
    private static AppCompatActivity picker() throws Exception {
        AppCompatActivity home = MainActivityTest.launch();
        ActionBar bar = home.getSupportActionBar();
        bar.selectTab(bar.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Idles the main looper until the calculation's thread has put the result in the frame. */
    private static void awaitResult(AppCompatActivity home) throws InterruptedException {
        // Waits at most about ten seconds (100 tries of 100 ms) and stops early once a signs
        // fragment is shown. If it never appears, this loop does not fail; the callers' asserts
        // do.
        for (int tries = 0; tries < 100 && !(MainActivityTest.shown(home) instanceof signs); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(AppCompatActivity home, int id) {
        // getCreatedFromResId gives the resource id the drawable was built from, so it can be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String verdict(AppCompatActivity home) {
        return ((TextView) home.findViewById(R.id.text)).getText().toString();
    }

    private static String page(AppCompatActivity home) {
        // The URL of the last loadUrl call on that WebView.
        return shadowOf((WebView) home.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    @Test
    public void pickingASignShowsHowPiscesPairsWithIt() throws Exception {
        AppCompatActivity home = picker();
        home.findViewById(R.id.aries).performClick();
        // The picture changes at once, before any result, while the dialog shows.
        assertEquals(R.drawable.aries, imageOf(home, R.id.signview));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());

        awaitResult(home);
        assertFalse(progress.isShowing());
        assertEquals(R.drawable.aries, imageOf(home, R.id.signview));
        assertTrue(verdict(home), verdict(home).contains("Pisces is:Incompatible with Aries"));
        assertEquals("file:///android_asset/piscesaries.html", page(home));

        // Back must return the frame to the picker so another sign can be picked from it.
        home.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivityTest.shown(home) instanceof compatibility);

        home.findViewById(R.id.scorp).performClick();
        awaitResult(home);
        assertTrue(verdict(home).contains("Pisces is:Compatible with Scorpio"));
        assertEquals("file:///android_asset/piscescorp.html", page(home));
    }

    @Test
    public void aSecondTapTakesOverFromTheFirst() throws Exception {
        AppCompatActivity home = picker();
        home.findViewById(R.id.aries).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // A second tap while the first is still running must close the first dialog.
        home.findViewById(R.id.taur).performClick();
        assertFalse(first.isShowing());

        awaitResult(home);
        Object result = MainActivityTest.shown(home);
        // Waiting a further second and finding the very same fragment shows that the superseded
        // Aries run never replaces the Taurus result late.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(result, MainActivityTest.shown(home));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(verdict(home).contains("with Taurus"));
    }

    @Test
    public void leavingOrBackgroundingDuringTheCalculationCrashesNothing() throws Exception {
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        // A default handler sees exceptions thrown on background threads, which otherwise would
        // not fail the test. It is cleared again before the asserts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        StandIns.start();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        AppCompatActivity home = app.get();
        ActionBar bar = home.getSupportActionBar();
        bar.selectTab(bar.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.virgo).performClick();
        // Cancels the dialog and moves to the Traits tab mid-calculation. After four seconds the
        // frame must still hold traits, so a late result does not take over another tab.
        ShadowDialog.getLatestDialog().cancel();
        bar.selectTab(bar.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivityTest.shown(home) instanceof traits);

        bar.selectTab(bar.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.leo).performClick();
        // Stops the activity while the Leo calculation runs. The result must still show once the
        // activity is resumed.
        app.pause().stop();
        Thread.sleep(4000);
        app.start().resume();
        awaitResult(home);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertTrue(verdict(home).contains("with Leo"));
        // Comparing the list's text puts any caught exceptions into the failure message.
        assertEquals("[]", thrown.toString());
    }

    @Test
    public void everySignHasItsVerdictPictureAndPage() throws Exception {
        // Each row holds the name passed as the signs argument, the expected verdict word, and the
        // asset name that follows "pisces". The pictures array below is parallel by index.
        String[][] pairs = {
            {"Aries", "Incompatible", "aries"}, {"Taurus", "Compatible", "taur"},
            {"Gemini", "Incompatible", "gemin"}, {"Cancer", "Compatible", "cancer"},
            {"Leo", "Incompatible", "leo"}, {"Virgo", "Variable", "virgo"},
            {"Libra", "Incompatible", "libra"}, {"Scorpio", "Compatible", "corp"},
            {"Sagittarius", "Incompatible", "agg"}, {"Capricorn", "Compatible", "capri"},
            {"Aquarius", "InCompatible", "aquar"}, {"Pisces", "Variable", "pisces"},
        };
        int[] pictures = {R.drawable.aries, R.drawable.taurus, R.drawable.gemini, R.drawable.cancer,
            R.drawable.leo, R.drawable.virgo, R.drawable.libra, R.drawable.scorpio, R.drawable.sagg,
            R.drawable.capri, R.drawable.aquar, R.drawable.pisces1};
        AppCompatActivity home = picker();
        for (int i = 0; i < pairs.length; i++) {
            // Builds the result fragment directly with its argument and commits it synchronously,
            // so no waiting is involved before the asserts.
            signs result = new signs();
            Bundle args = new Bundle();
            args.putString("signs", pairs[i][0]);
            result.setArguments(args);
            home.getSupportFragmentManager().beginTransaction().replace(R.id.frame, result).commitNow();
            assertEquals("Pisces is:" + pairs[i][1] + " with " + pairs[i][0], verdict(home).trim());
            assertEquals(pictures[i], imageOf(home, R.id.signview));
            assertEquals("file:///android_asset/pisces" + pairs[i][2] + ".html", page(home));
        }
    }
}
