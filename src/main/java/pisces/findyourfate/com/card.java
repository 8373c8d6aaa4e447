/*
 * Shows one bundled HTML page in a transparent WebView under a styled action bar, plus a menu
 * shared with the topic screen. onCreate chooses the WebView's default font size from a throwaway
 * WebView's user-agent string, then loads the asset page. The back button closes the screen with a
 * slide animation. Menu items open the traits screen, open another card screen, send a plain-text
 * share intent, or confirm before switching to the home screen.
 */
package pisces.findyourfate.com;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity for the card page; its layout must provide a WebView with id cards and a Button with id
 * back, or the casts and calls in onCreate fail.
 */
public class card extends AppCompatActivity {
    WebView contents ;
    /**
     * Holds 0 until onCreate sets it to 15 or 18; it is passed straight to setDefaultFontSize.
     */
    int fsize = 0;
    Button back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card);

        ActionBar actionbar = getSupportActionBar();
        if(actionbar!=null){
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM|ActionBar.DISPLAY_SHOW_TITLE|ActionBar.DISPLAY_SHOW_HOME);
            // Passing markup through Html.fromHtml gives a bold white title instead of the bar's
            // plain default text.
            actionbar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"21px\"><b>Pisces</b></font>"));
            // Only setHomeButtonEnabled sits behind the version check; the up arrow and display
            // options above are set on every version.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                actionbar.setHomeButtonEnabled(true);
            }
            actionbar.show();
        }
        // Pick a font size depending on whether the device reports itself as a phone
        WebView tempweb =new WebView(this);
        // The temporary WebView only supplies the default user-agent string and is destroyed at
        // once. A string containing "Mobile" gives 15, and any other, such as a tablet agent
        // without that token, gives 18.
        String ua=tempweb.getSettings().getUserAgentString();
        tempweb.destroy();
        if(ua.contains("Mobile")) {
            fsize = 15;
        }
        else
        {
            fsize = 18;
        }
        contents = (WebView) findViewById(R.id.cards);
        back = (Button) findViewById(R.id.back);
        WebSettings websettings=contents.getSettings();
        // The size is set before loadUrl, and built-in zoom lets the reader scale the text beyond
        // this default.
        websettings.setDefaultFontSize(fsize);
        websettings.setBuiltInZoomControls(true);
        contents.setClickable(true);
        contents.setFocusableInTouchMode(true);

        // A transparent page background lets the layout's own background show behind the HTML
        // text.
        contents.setBackgroundColor(Color.TRANSPARENT);
        contents.loadUrl("file:///android_asset/piscescard.html");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // This is called right after finish, so the slide animation applies to the
                // transition that finish starts.
                overridePendingTransition(R.anim.left_out,R.anim.right_in);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuinflater=getMenuInflater();
        // The same mainone menu is used by listcharacter, and onOptionsItemSelected below handles
        // its ids.
        menuinflater.inflate(R.menu.mainone, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.character) {
            Intent in = new Intent(card.this, signtraits.class);
            startActivity(in);
            return true;
        }
        // This starts a new card activity on top of the current one instead of reusing it, so back
        // returns to this copy.
        if (item.getItemId() == R.id.card) {
            Intent in = new Intent(card.this, card.class);
            startActivity(in);
            return true;
        }
        // The share and exit branches do not return true, so after starting the intent or showing
        // the dialog, control falls through to the superclass result.
        if (item.getItemId() == R.id.share) {

            // ACTION_SEND with type text/plain lets the system offer any app that accepts shared
            // text; the subject and body travel as extras.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Pisces - Zodiacapp.example ");
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi," + "I would like to suggest, this " +
                    "Pisces App to you. \n\n Click this Link to Download app \"" + " http://download.example/pisces" + "\"" + "\n\n Regards");
            startActivity(emailIntent);

        } else if (item.getItemId() == R.id.exit) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    card.this);
            builder.setTitle("Exit!");
            // setCancelable(false) keeps the dialog open against the back key and outside taps, so
            // only Yes or No closes it.
            builder.setMessage("Are you sure want to exit from Pisces Apps?")
                    .setCancelable(false)
                    .setIcon(R.drawable.alert)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // Send the user to the home screen
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_HOME);
                                    // Yes does not finish this activity; it only brings the
                                    // launcher forward, and the app's task stays in the
                                    // background.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int id) {

                            // No only closes the dialog and leaves the screen as it was.
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();

        }

        return super.onOptionsItemSelected(item);

    }
}
