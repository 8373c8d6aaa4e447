/*
 * Shows how Pisces pairs with one other sign inside a fragment. The sign name arrives in the
 * argument bundle under "signs", and onCreateView picks a phone or tablet layout, then fills an
 * image, a rated headline and a local HTML page for that sign. The phone/tablet choice comes from
 * a throwaway WebView's user agent, which also sets the page's default font size. The back button
 * swaps this fragment for a compatibility fragment in the same container and keeps this one on the
 * back stack.
 */
package pisces.findyourfate.com;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class signs extends Fragment {
 /**
  * Default font size handed to the WebView; it stays 0 until onCreateView sets 17 for phones or 21
  * otherwise.
  */
 int fsize=0;
 WebView web;
 TextView signtext;
 Button back;
 ImageView ariessign,othersign;
	/**
	 * Sign name read from the arguments and matched case-sensitively against the twelve names
	 * below, so for example "aries" matches no branch.
	 */
	String signs;
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		 View rootView = inflater.inflate(
 				R.layout.sign, container, false);
		 // The caller must supply a "signs" string; a missing key gives null, which matches no
		 // branch, so the image, headline and page stay as the layout defines them.
		 Bundle bundle = this.getArguments();
 		signs= bundle.getString("signs");
 		// This temporary WebView exists only to read the platform's default user agent string and
 		// is destroyed straight away; the WebView that is shown comes from the layout.
 		WebView mWebview = new WebView(getActivity());
 		WebSettings settings = mWebview.getSettings();
 		String userAgent = settings.getUserAgentString();
 		mWebview.destroy();
		// A user agent containing "Mobile" counts as a phone: it gets the sign layout and font 17,
		// and anything else gets signtablet and font 21. This replaces the view inflated above, so
		// only the layout chosen here is wired up and returned.
		if (userAgent.contains("Mobile")) {
			rootView = inflater.inflate(R.layout.sign, container, false);
			fsize=17;
		}else{
			rootView = inflater.inflate(R.layout.signtablet, container, false);
			fsize=21;}
 		web=(WebView) rootView.findViewById(R.id.webView1);
 		// The transparent colour lets the layout background show behind the page.
 		web.setBackgroundColor(Color.TRANSPARENT);
 		ariessign  = (ImageView) rootView.findViewById(R.id.ariesview);
 		othersign  = (ImageView) rootView.findViewById(R.id.signview);
 		signtext  = (TextView) rootView.findViewById(R.id.text);
 		back  = (Button) rootView.findViewById(R.id.back);
		 // Zoom and font size are applied here, before any branch below loads a page.
		 web.getSettings().setBuiltInZoomControls(true);
		 WebSettings websettings=web.getSettings();
		 websettings.setDefaultFontSize(fsize);
		 
 		// Each branch is an independent if with the same shape: it sets the sign's image, builds a
 		// styled headline "Pisces is: <rating> with <sign>" through Html.fromHtml, and loads that
 		// sign's asset page. The names are distinct, so at most one branch runs; for "Taurus" the
 		// headline reads Compatible and piscestaur.html loads.
 		if("Aries".equals(signs)){
 			othersign.setImageResource(R.drawable.aries);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"5\" color=\"#000000\"><b>Incompatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			web.loadUrl("file:///android_asset/piscesaries.html");
 		}
 		
 		if("Taurus".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.taurus);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"5\" color=\"#000000\"><b>Compatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			web.loadUrl("file:///android_asset/piscestaur.html");
 		}
 		
 		if("Gemini".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.gemini);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"5\" color=\"#000000\"><b>Incompatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			web.loadUrl("file:///android_asset/piscesgemin.html");
 		}
 		
 		if("Cancer".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.cancer);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"5\" color=\"#000000\"><b>Compatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			web.loadUrl("file:///android_asset/piscescancer.html");
 		}
 		
 		if("Leo".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.leo);
 			 // From this branch on, the rating word is drawn at font size 3 instead of 5.
 			 signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Incompatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"><b> with "+ signs+" </b></font>"));
 			 web.loadUrl("file:///android_asset/piscesleo.html");
 			 
 		}
 		
 		if("Virgo".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.virgo);
 			 signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Variable</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			 web.loadUrl("file:///android_asset/piscesvirgo.html");
 			 
 		}
 		
 		if("Libra".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.libra);
 			 signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Incompatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			 web.loadUrl("file:///android_asset/pisceslibra.html");
 			 
 		}
 		
 		if("Scorpio".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.scorpio);
 			 signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Compatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			 web.loadUrl("file:///android_asset/piscescorp.html");
 			 
 		}
 		
 		if("Sagittarius".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.sagg);
 			 signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Incompatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b> </font>"));
 			 web.loadUrl("file:///android_asset/piscesagg.html");
 			 
 		}
 		
 		if("Capricorn".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Compatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			othersign.setImageResource(R.drawable.capri);
 			web.loadUrl("file:///android_asset/piscescapri.html");
 		}
 		
 		if("Aquarius".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.aquar);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>InCompatible</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			web.loadUrl("file:///android_asset/piscesaquar.html");
 		}
 		
 		// Pisces paired with itself is rated Variable, as Virgo is.
 		if("Pisces".equals(signs)){
 			web.setBackgroundColor(Color.TRANSPARENT);
 			othersign.setImageResource(R.drawable.pisces1);
 			signtext.setText(Html.fromHtml("<font size=\"2\" color=\"#0f4a30\"><b>Pisces is:</b></font>"+"<font size=\"3\" color=\"#000000\"><b>Variable</b></font>"+"<font size=\"2\" color=\"#0f4a30\"> <b> with "+ signs+" </b></font>"));
 			web.loadUrl("file:///android_asset/piscespisces.html");
 		}
 		
 	
 		
back.setOnClickListener(new View.OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		
    		FragmentManager fragmentManager;
	    	FragmentTransaction fragmentTransaction;

		    		// The new compatibility fragment gets an empty argument bundle, so it receives
		    		// no values from this screen.
		    		Fragment newFragment = new compatibility();
		    		
		    		Bundle args = new Bundle();
		    		newFragment.setArguments(args);

		    		 fragmentManager = getFragmentManager();
		    		 fragmentTransaction = fragmentManager.beginTransaction() ;
		    		// The first animation plays on the entering compatibility fragment and the
		    		// second on this one as it leaves; they are set before replace so that they
		    		// apply to it.
		    		fragmentTransaction.setCustomAnimations(R.anim.left_out, R.anim.left_in);
		    		
		    		fragmentTransaction.replace(R.id.frame, newFragment);
		    		 // Adding the transaction to the back stack lets the system back action bring
		    		 // this sign screen back.
		    		 fragmentTransaction.addToBackStack(null);
		    		 fragmentTransaction.commit();
    	} });


		 
 		return rootView;
	}
}
