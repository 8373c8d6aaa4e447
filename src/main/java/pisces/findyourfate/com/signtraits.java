/*
 * Shows the Pisces trait page from the app's assets in a WebView, with an action bar and an
 * options menu. onCreate sizes the page font by whether the user agent mentions "Mobile", sets the
 * action bar title, loads pisces.html and wires the back button to close the activity with a slide
 * transition. The menu can reopen this screen, open the card screen, share a text message through
 * any app that accepts plain text, or ask before sending the user to the home screen.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class signtraits extends AppCompatActivity {
 WebView web;
Button back;
int fsize=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signtraits);
      
    		// This throwaway WebView only supplies the default user agent. Phones, whose agent
    		// contains "Mobile", get font 15 and others get 22.
    		WebView mWebview = new WebView(this);
    		WebSettings settings = mWebview.getSettings();
    		String userAgent = settings.getUserAgentString();
    		mWebview.destroy();
 		if (userAgent.contains("Mobile")) {
 			fsize=15;
		}else{
 			fsize=22;}
 		ActionBar actionbar = getSupportActionBar();
    		if (actionbar != null) {
    			actionbar.setDisplayHomeAsUpEnabled(true);
    			actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME
    					| ActionBar.DISPLAY_SHOW_TITLE
    					| ActionBar.DISPLAY_SHOW_CUSTOM);
    	
    			// The title is passed as HTML so it can be drawn white and bold.
    			actionbar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"21px\"><b>Pisces</b></font>"));
    			
    			// setHomeButtonEnabled is called only on API 14 and later; older releases skip it.
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    				actionbar.setHomeButtonEnabled(true);
    			}
    			actionbar.show();
    		}
    		back  = (Button) findViewById(R.id.back);
    		web=(WebView)findViewById(R.id.web);
    		 WebSettings webSettings = web.getSettings();
    		 webSettings.setDefaultFontSize(fsize);
    		 webSettings.setBuiltInZoomControls(true);
    		 web.setBackgroundColor(Color.TRANSPARENT);
    		 web.loadUrl("file:///android_asset/pisces.html");
    		 
back.setOnClickListener(new View.OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		
    		finish() ;
    		// Called right after finish so that this pair of animations replaces the default one
    		// for closing this activity.
    		overridePendingTransition(R.anim.left_out,R.anim.right_in);
 
    	} });
 
    }

 	@Override
 	public boolean onCreateOptionsMenu(Menu menu) {
 		MenuInflater inflater = getMenuInflater();
 		inflater.inflate(R.menu.mainone, menu);
 		return super.onCreateOptionsMenu(menu); 
 		
 	}
     public boolean onOptionsItemSelected(MenuItem item) {

     	int id = item.getItemId();
      
      if (id == R.id.character) {
      	// A plain intent to this same class with no flags, so how it stacks depends on the
      	// manifest launch mode.
      	Intent in=new Intent(signtraits.this, signtraits.class);
      	  startActivity(in);
      	  
      	return true;
      }
      if (id == R.id.card) {
      	Intent in=new Intent(signtraits.this, card.class);
    	  startActivity(in);
    	  
      	return true;
      }
       if (id == R.id.share) {
          // ACTION_SEND with text/plain lets any app that accepts shared text take the subject and
          // message. This branch has no return, so the method ends in the superclass call.
          Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
         

          emailIntent.setType("text/plain");
          // this is where the subject goes
          emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT , "Pisces - Starsign.example ");
          // This is where the message goes
          emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                  "Hi,I would like to suggest, this Pisces App to you. \n\n Click this Link to Download app \" http://app-link.example/pisces\"\n\n Regards");
          startActivity(emailIntent);
      }
        if (id==R.id.exit){
             
   	   // setCancelable(false) stops back presses and outside taps from closing the dialog, so only
   	   // Yes or No closes it.
   	   AlertDialog.Builder builder = new AlertDialog.Builder(
   	     this);
   	   builder.setTitle("Exit!");
   	   builder.setMessage(
   	     "Are you sure want to exit from Pisces Apps?").setCancelable(false).setIcon(R.drawable.alert)
   	     .setPositiveButton("Yes",
   	       new DialogInterface.OnClickListener() {
   	        public void onClick(DialogInterface dialog,
   	          int id) {
   	         // Yes opens the home screen with a MAIN/HOME intent in a new task; this activity is
   	         // not finished and only moves to the background.
   	         Intent intent = new Intent(
   	           Intent.ACTION_MAIN);
   	         intent.addCategory(Intent.CATEGORY_HOME);
   	         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   	         startActivity(intent);
   	           
   	        }
   	       }).setNegativeButton("No", new DialogInterface.OnClickListener() {
   	      public void onClick(DialogInterface dialog, int id) {
   	       dialog.cancel();
   	      }
   	     });
   	   AlertDialog alert = builder.create();
   	   alert.show();
      }
        // Unmatched items, and the share item, go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
