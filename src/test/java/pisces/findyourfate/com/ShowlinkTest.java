/*
 * Opens showlink with extras as a push message carries them, then checks the activity it starts
 * and what reaches the app server. The server's store is read from StandIns.REGIDS. It holds one
 * line per post, with regId and statlink separated by a tab.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowlinkTest {

    @Before
    public void startAppServer() throws Exception {
        StandIns.start();
        // Deleting the store first makes line counts start at zero for each test.
        Files.deleteIfExists(StandIns.REGIDS);
    }

    /** Opens showlink as a push message would, and returns the activity it starts. */
    private static Intent open(Intent message) {
        showlink screen = Robolectric.buildActivity(showlink.class, message).setup().get();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The pairs that the app server stand-in has stored, once it holds the given number. */
    private static List<String> stored(int count) throws Exception {
        // Polls for up to about ten seconds, idling the looper each time, until the file holds
        // count lines. On time-out it returns an empty list, so the caller's assert shows what was
        // missing.
        for (int tries = 0; tries < 100; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Files.exists(StandIns.REGIDS)) {
                List<String> lines = Files.readAllLines(StandIns.REGIDS);
                if (lines.size() >= count) {
                    return lines;
                }
            }
            Thread.sleep(100);
        }
        return Collections.emptyList();
    }

    @Test
    public void pushMessageSendsItsIdsAndOpensTheHome() throws Exception {
        Intent home = open(new Intent().putExtra("regId", "reg-123").putExtra("statlink", "http://example.org/a"));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The regId is passed on to the home under the key REGID.
        assertEquals("reg-123", home.getStringExtra("REGID"));
        assertEquals(List.of("reg-123\thttp://example.org/a"), stored(1));

        open(new Intent().putExtra("regId", "reg-456").putExtra("statlink", "http://example.org/b"));
        // A second message adds a line after the first instead of replacing it.
        assertEquals(List.of("reg-123\thttp://example.org/a", "reg-456\thttp://example.org/b"), stored(2));
    }

    @Test
    public void withoutARegIdTheHomeStillOpens() throws Exception {
        Intent home = open(new Intent().putExtra("statlink", "http://example.org/a"));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries CLEAR_TOP even when no regId came.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // With no regId the post still reaches the server and is stored with an empty first
        // column.
        assertEquals(List.of("\thttp://example.org/a"), stored(1));
    }
}
