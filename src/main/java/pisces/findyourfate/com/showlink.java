/*
 * Forwards the extras regId and statlink to ShareExternalServer.shareRegIdWithAppServer on a
 * background AsyncTask. Without waiting for it, it starts MainActivity with regId under the key
 * "REGID" and FLAG_ACTIVITY_CLEAR_TOP. No content view is set. The task's returned string is
 * discarded, and onPostExecute only clears the task field.
 */
package pisces.findyourfate.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

public class showlink extends Activity {
    ShareExternalServer appUtil;
    int w;
    WebView addimagetop;
    WebView content;
    String regId;
    String statlink;
    ImageView img;
    AsyncTask<Void, Void, String> shareRegidTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appUtil = new ShareExternalServer();

        regId = getIntent().getStringExtra("regId");
        statlink=getIntent().getStringExtra("statlink");
        // Logs only whether regId is non-null, never its value.
        Log.d("showlink", "regId present: " + (regId != null));
        Log.d("showlink", "statlink :" + statlink);
        final Context context = this;
        // Send the registration id to the app server in the background
        shareRegidTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return appUtil.shareRegIdWithAppServer(context, regId,statlink);
            }
            @Override
            protected void onPostExecute(String result) {
                shareRegidTask = null;
            }

        };
        // The three null arguments are ignored by doInBackground, and MainActivity starts
        // immediately after this call.
        shareRegidTask.execute(null, null, null);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("REGID", regId);
        // If MainActivity is already in the task, the activities above it are cleared and that
        // instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
    /**
     * Back closes only this activity.
     */
    public void onBackPressed()
    {
        finish();
    }
}
