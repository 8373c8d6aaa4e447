/*
 * Checks the Horoscope tab's WebView by reading what it was last given through
 * loadDataWithBaseURL. Each test starts from the same four written feeds. The turn helper drags
 * the wheel with touch events. Each quarter turn moves the page one feed along: daily, weekly,
 * monthly, yearly and round to daily. Other tests cover the network being down, the help dialog,
 * the next- and previous-year links, the week start, a failing next-year load and a missing feed.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    private MainActivity home;

    @Before
    public void feed() throws Exception {
        StandIns.start();
        StandIns.clearFeed();
        StandIns.feed(StandIns.daily(), "Daily words");
        StandIns.feed(StandIns.weekly(), "Weekly words");
        StandIns.feed(StandIns.monthly(), "Monthly words");
        StandIns.feed(StandIns.yearly(0), "Yearly words");
    }

    private void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String page() {
        // The data string from the last loadDataWithBaseURL call, so it holds the text the page
        // was given.
        return shadowOf((WebView) home.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    /** Drags the wheel round its centre by the given degrees, clockwise, and lets go. */
    private void turn(float degrees) {
        View wheel = view(R.id.wheelMenu);
        View root = wheel.getRootView();
        // Finds the wheel's centre in window coordinates: the parent's position in the window,
        // plus the wheel's offset inside it, plus half its size.
        int[] parent = new int[2];
        ((View) wheel.getParent()).getLocationInWindow(parent);
        float cx = parent[0] + wheel.getLeft() + wheel.getWidth() / 2f;
        float cy = parent[1] + wheel.getTop() + wheel.getHeight() / 2f;
        float radius = wheel.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        // Each move covers at most 10 degrees. For turn(90), steps is 9, so the events are DOWN at
        // 0, MOVEs at 10 through 90 and UP at 90, ten milliseconds apart. Math.min keeps the UP on
        // the final angle. Screen y grows downward, so a rising angle turns clockwise.
        int steps = (int) Math.ceil(Math.abs(degrees) / 10);
        for (int step = 0; step <= steps + 1; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN
                    : step == steps + 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            double angle = Math.toRadians(degrees * Math.min(step, steps) / steps);
            MotionEvent event = MotionEvent.obtain(down, down + step * 10L, action,
                    cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), 0);
            // Dispatched from the root so the events reach the wheel through normal touch routing.
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs anything the release posted to the main looper before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTodaysDailyTextOfPisces() {
        openHome();
        assertTrue(page(), page().contains("Pisces -Daily Horoscope"));
        // The heading date in US English, with the comma placed as the format gives it.
        assertTrue(page().contains(new SimpleDateFormat("MMMM d ,yyyy", Locale.US).format(new Date())));
        assertTrue(page().contains("Daily words"));
        assertFalse(page().contains("Text of sign 11"));
    }

    @Test
    public void withTheNetworkDownTheFeedErrorShows() throws Exception {
        StandIns.clearFeed();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no feed files, the page must show the error text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openHome();
        assertTrue(page().contains("Unable to Download Feed"));
    }

    @Test
    public void rotateShowsTheHelpDialog() {
        openHome();
        view(R.id.rotate).performClick();
        assertEquals("Rotate the Wheel", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void eachQuarterOfTheWheelLoadsItsFeed() {
        openHome();
        turn(90);
        assertTrue(page(), page().contains("Weekly words"));
        turn(90);
        assertTrue(page().contains("Monthly words"));
        turn(90);
        assertTrue(page().contains("Yearly words"));
        // Only the yearly(0) feed exists, so on the yearly quarter the next-year link stays
        // hidden.
        assertEquals(View.GONE, view(R.id.nextyear).getVisibility());
        turn(90);
        assertTrue(page().contains("Pisces -Daily Horoscope"));
        assertTrue(page().contains("Daily words"));
    }

    @Test
    public void nextYearLinkShowsWhenThatYearsFeedIsThere() throws Exception {
        StandIns.feed(StandIns.yearly(1), "Next year words");
        openHome();
        // A quarter turn back goes straight from daily to yearly.
        turn(-90);
        assertTrue(page().contains("Yearly words"));
        assertEquals(View.VISIBLE, view(R.id.nextyear).getVisibility());

        // Next shows next year's text and swaps which link is visible. Previous brings back the
        // first text and the next link.
        view(R.id.nextyear).performClick();
        assertTrue(page().contains("Next year words"));
        assertEquals(View.GONE, view(R.id.nextyear).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.prevyear).getVisibility());

        view(R.id.prevyear).performClick();
        assertTrue(page().contains("Yearly words"));
        assertEquals(View.VISIBLE, view(R.id.nextyear).getVisibility());
    }

    @Test
    public void theWeekRunsFromItsMondayWhicheverDayTheLocaleStartsWeeksOn() {
        String today = new SimpleDateFormat("EEE", Locale.US).format(new Date()).toLowerCase(Locale.US);
        // Makes today the locale's first weekday through the Unicode fw extension; for example, a
        // Wednesday gives en-US-u-fw-wed. A week counted from the locale's start could then differ
        // from one counted from Monday.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + today));
        openHome();
        turn(90);
        assertTrue(page(), page().contains("Weekly words"));
    }

    @Test
    public void aNextYearFeedThatFailsClosesItsWaitDialog() throws Exception {
        StandIns.feed(StandIns.yearly(1), "Next year words");
        openHome();
        turn(-90);
        // The link is already visible when the file goes, so the click starts a load that fails.
        Files.delete(StandIns.FEED.resolve(StandIns.yearly(1)));
        view(R.id.nextyear).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMissingFeedLeavesThePageAsItWas() throws Exception {
        StandIns.clearFeed();
        StandIns.feed(StandIns.daily(), "Daily words");
        openHome();
        // Half a turn lands on the monthly quarter, whose feed is missing here.
        turn(180);
        assertTrue(page().contains("Daily words"));
    }
}
