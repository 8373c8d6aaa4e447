/*
 * Checks the home screen's three tabs and its topic list. The other test classes share launch and
 * shown. launch builds the activity the way the launcher would and idles the looper. shown returns
 * the fragment now in the frame, or null.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does: the manifest's launcher activity, from its intent. */
    static AppCompatActivity launch() throws Exception {
        StandIns.start();
        // Taking the class from the package's launch intent makes the tests follow the manifest
        // instead of naming MainActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pisces.findyourfate.com");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup runs create, start and resume. The idle after it runs the first tab's fragment
        // transaction.
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(start, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static Object shown(AppCompatActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void homeHasThreeTabsWithHoroscopeFirst() throws Exception {
        AppCompatActivity home = launch();
        ActionBar bar = home.getSupportActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Horoscope", bar.getTabAt(0).getText());
        // Index 0 is selected without any selectTab call.
        assertEquals(0, bar.getSelectedNavigationIndex());
        assertTrue(shown(home) instanceof horoscope);

        bar.selectTab(bar.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Compatibility", bar.getTabAt(1).getText());
        assertTrue(shown(home) instanceof compatibility);
        // isShown proves the compatibility layout is attached and visible, not just inflated.
        assertTrue(home.findViewById(R.id.aries).isShown());

        bar.selectTab(bar.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Traits", bar.getTabAt(2).getText());
        assertTrue(shown(home) instanceof traits);
    }

    @Test
    public void tappingATopicOpensItsPage() throws Exception {
        AppCompatActivity home = launch();
        ListView topics = home.findViewById(R.id.slider_list);
        // 38 is the number of topics the list holds.
        assertEquals(38, topics.getCount());
        for (String topic : new String[] {"Apology", "Colors"}) {
            int position = 0;
            // Finds each label's position by scanning, so reordering the array does not break the
            // test. A missing label would run past the end and throw.
            while (!topics.getItemAtPosition(position).equals(topic)) {
                position++;
            }
            // A null view is enough because the click listener reads only the position.
            topics.performItemClick(null, position, position);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // its own.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(listcharacter.class.getName(), opened.getComponent().getClassName());
            assertEquals(topic, opened.getStringExtra("listvalue"));
        }
    }
}
