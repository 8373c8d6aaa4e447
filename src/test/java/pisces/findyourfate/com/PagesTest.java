/*
 * Checks the WebView pages of the traits tab, the topic screen, the traits screen and the card by
 * the URL each last loaded. It also checks that each screen's back view finishes it.
 * listcharacter's page is reached through its view tree, and its background is checked too.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static listcharacter topic(String label) {
        Intent intent = new Intent().putExtra("listvalue", label);
        return Robolectric.buildActivity(listcharacter.class, intent).setup().get();
    }

    /** The page that listcharacter builds inside its layout: layout, scroll view, column, page. */
    private static WebView topicPage(listcharacter screen) {
        // Takes the first child at each level, so any view placed before these in the tree changes
        // what is found.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.layout)).getChildAt(0);
        return (WebView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void traitsTabShowsThePiscesPage() throws Exception {
        AppCompatActivity home = MainActivityTest.launch();
        ActionBar bar = home.getSupportActionBar();
        bar.selectTab(bar.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = home.findViewById(R.id.contents);
        assertEquals("file:///android_asset/pisces.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void topicShowsItsPageOverItsBackgroundAndBackCloses() {
        listcharacter screen = topic("Apology");
        WebView page = topicPage(screen);
        assertEquals("file:///android_asset/apology.html", shadowOf(page).getLastLoadedUrl());
        // The page's background drawable must come from the topic's own resource.
        assertEquals(R.drawable.apologybg, shadowOf(page.getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void traitsSummaryShowsThePiscesPageAndAnUnknownTopicNothing() {
        assertEquals("file:///android_asset/pisces.html", shadowOf(topicPage(topic("Traits Summary"))).getLastLoadedUrl());
        // An unknown label loads nothing, so the last loaded URL is null.
        assertNull(shadowOf(topicPage(topic("No such topic"))).getLastLoadedUrl());
    }

    @Test
    public void traitsScreenAndCardShowTheirPagesAndBackCloses() {
        // Parallel arrays: the screen class, its WebView id and its expected URL share an index.
        Class<?>[] screens = {signtraits.class, card.class};
        int[] pages = {R.id.web, R.id.cards};
        String[] urls = {"file:///android_asset/pisces.html", "file:///android_asset/piscescard.html"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            assertEquals(urls[i], shadowOf((WebView) screen.findViewById(pages[i])).getLastLoadedUrl());
            screen.findViewById(R.id.back).performClick();
            // isFinishing is true once finish has been called, and Robolectric reports this
            // without tearing the activity down.
            assertTrue(screen.isFinishing());
        }
    }
}
