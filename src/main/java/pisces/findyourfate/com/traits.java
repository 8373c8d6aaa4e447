/*
 * Fragment that shows the bundled pisces.html trait page in a WebView with built-in zoom, made
 * clickable and focusable in touch mode so it can take taps and focus; it sets no font size or
 * background.
 */
package pisces.findyourfate.com;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class traits extends Fragment {
 WebView contents;
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		 View rootView = inflater.inflate(
 				R.layout.traits, container, false);
		 contents=(WebView) rootView.findViewById(R.id.contents);
		 WebSettings websettings=contents.getSettings();
		 contents.setClickable(true);
		
		 websettings.setBuiltInZoomControls(true);
		  contents.setFocusableInTouchMode(true);
		  contents.loadUrl("file:///android_asset/pisces.html");
		 
		
 		return rootView;
	}
}
