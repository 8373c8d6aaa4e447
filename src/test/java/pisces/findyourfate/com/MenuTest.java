/*
 * Runs the same menu checks on three built screens. It checks the menu's four items, that Traits
 * and Card start their activities, and that Share sends a plain-text intent. It also checks Exit's
 * confirm dialog: No closes it, and Yes starts a home-category intent.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu mainone, as listcharacter, card and signtraits each answer it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @SuppressWarnings("unchecked")
    private static Activity[] screens() {
        // listcharacter gets a topic label in its listvalue extra. card and signtraits start
        // without extras.
        Intent topic = new Intent().putExtra("listvalue", "Apology");
        return new Activity[] {
            Robolectric.buildActivity(listcharacter.class, topic).setup().get(),
            Robolectric.buildActivity(card.class).setup().get(),
            Robolectric.buildActivity(signtraits.class).setup().get(),
        };
    }

    @Test
    public void menuHasTraitsCardShareAndExit() {
        for (Activity screen : screens()) {
            // PopupMenu serves only as a source of an empty Menu for onCreateOptionsMenu to fill.
            // It is never shown.
            Menu menu = new PopupMenu(screen, null).getMenu();
            screen.onCreateOptionsMenu(menu);
            assertEquals(4, menu.size());
            assertEquals("Traits", menu.findItem(R.id.character).getTitle());
            assertEquals("Card", menu.findItem(R.id.card).getTitle());
            assertEquals("Share", menu.findItem(R.id.share).getTitle());
            assertEquals("Exit", menu.findItem(R.id.exit).getTitle());
        }
    }

    @Test
    public void traitsAndCardOpenTheirScreens() {
        for (Activity screen : screens()) {
            // clickMenuItem calls the screen's item handler directly. Each getNextStartedActivity
            // takes that click's intent off the queue, so the Card check does not see the Traits
            // intent.
            shadowOf(screen).clickMenuItem(R.id.character);
            assertEquals(signtraits.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            shadowOf(screen).clickMenuItem(R.id.card);
            assertEquals(card.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareSendsTheAppsLinkAsText() {
        for (Activity screen : screens()) {
            shadowOf(screen).clickMenuItem(R.id.share);
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // Only the start of the subject and one phrase of the text are fixed, so the rest of
            // the wording can change.
            assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Pisces - "));
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Click this Link to Download app"));
        }
    }

    @Test
    public void exitAsksThenYesGoesHomeAndNoStays() {
        for (Activity screen : screens()) {
            shadowOf(screen).clickMenuItem(R.id.exit);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit!", shadowOf(dialog).getTitle().toString());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Idling runs the dialog's dismissal and any work the click posted before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // Null means the No button queued no activity.
            assertEquals(null, shadowOf(screen).getNextStartedActivity());

            shadowOf(screen).clickMenuItem(R.id.exit);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Yes must start an intent in the home category.
            assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        }
    }
}
