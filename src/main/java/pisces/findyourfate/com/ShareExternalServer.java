package pisces.findyourfate.com;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a device's registration id and the link of its push message to the app server.
 */
public class ShareExternalServer {

    /**
     * Posts regId and statlink as form fields to Config.APP_SERVER_URL; a field that is null is
     * left out. Returns a message that says whether the server took them.
     */
    public String shareRegIdWithAppServer(final Context context, final String regId, final String statlink) {
        StringBuilder body = new StringBuilder();
        try {
            appendField(body, "regId", regId);
            appendField(body, "statlink", statlink);
            HttpURLConnection conn = (HttpURLConnection) new URL(Config.APP_SERVER_URL).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            byte[] bytes = body.toString().getBytes("UTF-8");
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            int status = conn.getResponseCode();
            conn.disconnect();
            if (status == HttpURLConnection.HTTP_OK) {
                return "RegId shared with Application Server (status " + status + ")";
            }
            return "Post Failure. Status: " + status;
        } catch (IOException e) {
            // The message names the failure, never the id.
            Log.e("ShareExternalServer", "Post failure", e);
            return "Post Failure: " + e.getMessage();
        }
    }

    private static void appendField(StringBuilder body, String name, String value) throws IOException {
        if (value == null) {
            return;
        }
        if (body.length() > 0) {
            body.append('&');
        }
        body.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
