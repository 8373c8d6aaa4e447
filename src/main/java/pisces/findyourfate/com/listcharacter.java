/*
 * Shows one topic page picked by name from a list of bundled HTML assets, each with its own
 * background drawable, inside a WebView. onCreate reads the string extra "listvalue" and compares
 * it against fixed topic names. A match loads that page and background, then builds a black
 * ScrollView holding a centred vertical LinearLayout holding the WebView. That tree replaces the
 * children of the layout's R.id.layout container. The options menu and back button behave as on
 * the card screen.
 */
package pisces.findyourfate.com;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Silences the lint warning for the setJavaScriptEnabled call in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class listcharacter extends AppCompatActivity {
	Button back;
	/**
	 * Topic name taken from the "listvalue" extra; it decides which asset and background are used.
	 */
	String content;
	/**
	 * Holds 0 until onCreate sets it to 16 or 19, one point larger than the card screen's sizes.
	 */
	int  fsize=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.character);
		// Pick a font size depending on whether the device reports itself as a phone
		WebView tempweb=new WebView(this);
		// A user agent containing "Mobile" gives 16 and any other gives 19; the temporary WebView
		// is destroyed once the string is read.
		String ua=tempweb.getSettings().getUserAgentString();
		tempweb.destroy();
		if(ua.contains("Mobile")) {
			fsize=16;
		}
		else
		{
			fsize=19;
		}
		// The layout must contain a Button with id back and a LinearLayout with id layout; the
		// WebView itself is created in code, not inflated.
		back=(Button) findViewById(R.id.back);

		ActionBar actionbar = getSupportActionBar();
		if(actionbar!=null){
			actionbar.setDisplayHomeAsUpEnabled(true);
			actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM|ActionBar.DISPLAY_SHOW_TITLE|ActionBar.DISPLAY_SHOW_HOME);
			actionbar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"21px\"><b>Pisces</b></font>"));
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				actionbar.setHomeButtonEnabled(true);
			}
			actionbar.show();
		}
		LinearLayout layouts = (LinearLayout) findViewById(R.id.layout);
		ScrollView home_scroll = new ScrollView(this);
		home_scroll.setBackgroundColor(Color.BLACK);
		LinearLayout layout1=new LinearLayout(this);
		layout1.setOrientation(LinearLayout.VERTICAL);
		layout1.setGravity(Gravity.CENTER);

		final WebView web=new WebView(this);
		// Padding values here are raw pixels, so the 20 at top and bottom looks thinner on dense
		// screens.
		web.setPadding(0, 20, 0, 20);
		WebSettings websettings=web.getSettings();
		websettings.setDefaultFontSize(fsize);
		// JavaScript is turned on for every topic page, and the font size is set before any page
		// is loaded.
		websettings.setJavaScriptEnabled(true);
		websettings.setBuiltInZoomControls(true);

		// Load the page and background matching the selected topic
		content=getIntent().getStringExtra("listvalue");
		// Each branch is a separate if with an exact, case-sensitive equals, so at most one
		// matches. For example, "Love" picks lovebg and love.html while "Loves" picks lovingbg and
		// loving.html. A name that matches no branch loads no page and sets no background. In each
		// branch the page is first made transparent so the drawable set next shows through the
		// text. "Traits Summary" sets no drawable, so the black ScrollView shows behind it.
		if(content.equals("Traits Summary")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.loadUrl("file:///android_asset/pisces.html");
		}
		if(content.equals("Apology")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.apologybg);
			web.loadUrl("file:///android_asset/apology.html");
		}
		if(content.equals("Characters")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.charbg);
			web.loadUrl("file:///android_asset/char.html");
		}
		if(content.equals("Element")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.elementbg);
			web.loadUrl("file:///android_asset/element.html");
		}
		if(content.equals("Finance")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.financebg);
			web.loadUrl("file:///android_asset/finance.html");
		}
		if(content.equals("Physical")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.physicalbg);
			web.loadUrl("file:///android_asset/physical.html");
		}
		if(content.equals("Career")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.careerbg);
			web.loadUrl("file:///android_asset/career.html");
		}
		if(content.equals("Health")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.healthbg);
			web.loadUrl("file:///android_asset/health.html");
		}
		if(content.equals("Myth")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.nythbg);
			web.loadUrl("file:///android_asset/myth.html");
		}
		if(content.equals("Leisure")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.leisurebg);
			web.loadUrl("file:///android_asset/leisure.html");
		}
		if(content.equals("Fashion")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.fashionbg);
			web.loadUrl("file:///android_asset/fashion.html");
		}
		if(content.equals("Love")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.lovebg);
			web.loadUrl("file:///android_asset/love.html");
		}
		if(content.equals("Women")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.womenbg);
			web.loadUrl("file:///android_asset/women.html");
		}
		if(content.equals("Men")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.menbg);
			web.loadUrl("file:///android_asset/men.html");
		}
         if(content.equals("Likes")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.likesbg);
			web.loadUrl("file:///android_asset/likes.html");
		}
		if(content.equals("Dislikes")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.dislikebg);
			web.loadUrl("file:///android_asset/dislikes.html");
		}
		if(content.equals("Flowers")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.flowersbg);
			web.loadUrl("file:///android_asset/flowers.html");
		}
		if(content.equals("Dentistry")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.densitbg);
			web.loadUrl("file:///android_asset/densit.html");
		}
		if(content.equals("Bad Habits")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.badbg);
			web.loadUrl("file:///android_asset/badhabits.html");
		}
		if(content.equals("Best Friends")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.bestbg);
			web.loadUrl("file:///android_asset/bestfriends.html");
		}
		if(content.equals("Car Colors")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.carbg);
			web.loadUrl("file:///android_asset/car.html");
		}
		if(content.equals("Eating habits")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.eatbg);
			web.loadUrl("file:///android_asset/eatinghabits.html");
		}
		if(content.equals("Coffee")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.cofeebg);
			web.loadUrl("file:///android_asset/cofee.html");
		}
		if(content.equals("Hobbies")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.hobbiesbg);
			web.loadUrl("file:///android_asset/hobbies.html");
		}
		if(content.equals("Exercises")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.excerbg);
			web.loadUrl("file:///android_asset/exercise.html");
		}
		if(content.equals("Organic Foods")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.organicbg);
			web.loadUrl("file:///android_asset/organic.html");
		}
		if(content.equals("Diet")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.dietbg);
			web.loadUrl("file:///android_asset/diet.html");
		}
		if(content.equals("Moms")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.momsbg);
			web.loadUrl("file:///android_asset/mom.html");
		}
		if(content.equals("Spotting")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.spotbg);
			web.loadUrl("file:///android_asset/spot.html");
		}
		if(content.equals("Loves")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.lovingbg);
			web.loadUrl("file:///android_asset/loving.html");
		}
		if(content.equals("Going Green")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.greenbg);
			web.loadUrl("file:///android_asset/gnggreen.html");
		}
		if(content.equals("Volunteering")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.volbg);
			web.loadUrl("file:///android_asset/vol.html");
		}
		if(content.equals("Best Pets")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.petsbg);
			web.loadUrl("file:///android_asset/bestpet.html");
		}
		if(content.equals("Dating")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.datingbg);
			web.loadUrl("file:///android_asset/dating.html");
		}
		if(content.equals("Fitness")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.fitbg);
			web.loadUrl("file:///android_asset/fitness.html");
		}
		if(content.equals("Talents")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.talentbg);
			web.loadUrl("file:///android_asset/talent.html");
		}
		if(content.equals("Strengths and Weaknesses")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.strengthbg);
			web.loadUrl("file:///android_asset/strength.html");
		}
		if(content.equals("Colors")){
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.colorsbg);
			web.loadUrl("file:///android_asset/colors.html");
		}
		// The WebView is attached only after its page and background are chosen. The tree is then
		// assembled bottom-up before it goes into the screen.
		layout1.addView(web);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish so the slide animation applies to closing this screen.
				overridePendingTransition(R.anim.left_out,R.anim.right_in);
			}
		});
		home_scroll.addView(layout1);
		// Clears whatever the layout file placed in the container, so the ScrollView becomes its
		// only child.
		layouts.removeAllViews();
		layouts.addView(home_scroll);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuinflater=getMenuInflater();
		// Same mainone menu as the card screen; the handler below mirrors card's and starts the
		// same activities.
		menuinflater.inflate(R.menu.mainone, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.character) {
			Intent in = new Intent(listcharacter.this, signtraits.class);
			startActivity(in);
			return true;
		}
		if (item.getItemId() == R.id.card) {
			Intent in = new Intent(listcharacter.this, card.class);
			startActivity(in);
			return true;
		}
		// Like card, share and exit do not return true and fall through to the superclass result,
		// while character and card return true.
		if (item.getItemId() == R.id.share) {

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Pisces - Zodiacapp.example ");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi," + "I would like to suggest, this " +
					"Pisces App to you. \n\n Click this Link to Download app \"" + " http://download.example/pisces" + "\"" + "\n\n Regards");
			startActivity(emailIntent);

		} else if (item.getItemId() == R.id.exit) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					listcharacter.this);
			builder.setTitle("Exit!");
			// setCancelable(false) means only Yes or No closes the dialog. Yes shows the home
			// screen without finishing this activity.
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
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);
								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
											int id) {

							dialog.cancel();
						}
					});
			final AlertDialog alert = builder.create();
			alert.show();

		}

		return super.onOptionsItemSelected(item);

	}
}
