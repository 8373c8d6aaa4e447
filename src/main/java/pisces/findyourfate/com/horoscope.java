/*
 * Shows horoscope readings for one sign in a WebView by downloading small XML feeds over HTTPS and
 * wrapping one text value from each feed in an HTML page styled for phone or tablet. onCreateView
 * picks the layout and font size from the WebView user agent and shows today's daily reading
 * straight away. It then registers listeners: a twelve-segment wheel whose selected segment
 * chooses a daily, weekly, monthly or yearly reading, a help icon, and two year links that switch
 * the yearly reading between this year and next. Every download and parse runs synchronously on
 * the thread that calls onCreateView and the listeners, which the log-only StrictMode policy set
 * first allows. The fields content, fsize, sign and the week date strings are shared by these
 * listeners, and each load replaces whatever content showed before.
 */
package pisces.findyourfate.com;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * All behaviour lives in onCreateView and the anonymous listeners it registers; the fields below
 * let those listeners reach views and values after onCreateView has returned.
 */
public class horoscope extends Fragment {

    /**
     * Root of whichever layout was inflated last in onCreateView, and the value handed back to the
     * fragment framework.
     */
    View rootView;
    /**
     * Local strings named error in the offline branches shadow this field, so those assignments
     * never reach it.
     */
    String error = null;
    /**
     * Custom wheel view; onCreateView gives it twelve divisions and a change listener, and that
     * listener chooses which reading is loaded.
     */
    private WheelMenu wheelMenu;
    /**
     * The single WebView every branch writes its HTML into; each later load replaces the earlier
     * page, including the offline notice.
     */
    WebView content;
    String stext;
    /**
     * Label of the reading most recently built, such as "Monthly Horoscope"; each branch sets it
     * only once the feed has been parsed and its item found.
     */
    String sign = null;
    /**
     * Monday and Sunday of the current week as MM-dd-yyyy strings, written by the weekly branch
     * and used in both the feed file name and the page heading.
     */
    String fromdate = null;
    String todate = null;
    /**
     * Two-digit month and four-digit year of that Monday, used as the folder part of the weekly
     * feed path; for the week starting Monday 30 December 2024 they are 12 and 2024 even though
     * the week ends in January.
     */
    String weekmonth,weekyear;
    /**
     * Year links beside the yearly reading: nextyearcontent loads next year's feed and
     * prevyrcontent brings back the current year; the listeners show them one at a time.
     */
    TextView prevyrcontent, nextyearcontent;
    /**
     * Tapped to show a help dialog telling the user to turn the wheel.
     */
    TextView roticon;
    /**
     * Default WebView font size, 17 for phone user agents and 20 otherwise; the daily, weekly,
     * monthly and yearly branches apply it again, the two year links do not.
     */
    int fsize = 0;

    /**
     * Builds the view, loads today's daily reading and registers all listeners. Order matters: the
     * layout must be inflated before the views are looked up, and fsize must be set before the
     * WebView settings use it. The inflated layout is returned even when the download fails, so
     * the fragment still appears with a notice or an empty page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Replaces the thread policy with one whose only penalty is a log entry, so disk and
        // network use on the main thread are reported rather than stopped; the synchronous feed
        // downloads below depend on this being in place before they run.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build();
        StrictMode.setThreadPolicy(policy);
        // This first inflation is replaced by one of the two inflations below, which choose the
        // layout by device type.
        rootView = inflater.inflate(R.layout.horoscope, container, false);
        // A throwaway WebView is made only to read the default user agent string and is destroyed
        // straight away; a string containing "Mobile" is treated as a phone, anything else as a
        // tablet. The same test is repeated before every page is built.
        WebView webView = new  WebView(getActivity());
        String strUserAgent = webView.getSettings().getUserAgentString();
        webView.destroy();
        if (strUserAgent.contains("Mobile"))
        {

            rootView = inflater.inflate(R.layout.horoscope, container, false);
            fsize = 17;

        }
        else{
            rootView = inflater.inflate(R.layout.horoscopetab, container, false);
            fsize = 20;
        }
        // Both layouts must define these four ids, since each view found here is used without a
        // null check.
        nextyearcontent = (TextView)rootView.findViewById(R.id.nextyear);
        prevyrcontent = (TextView)rootView.findViewById(R.id.prevyear);
        roticon = (TextView)rootView.findViewById(R.id.rotate);
        wheelMenu = (WheelMenu) rootView.findViewById(R.id.wheelMenu);
        // Help dialog only: it changes no state and loads nothing.
        roticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(horoscope.this.getActivity());
                builder.setTitle("Rotate the Wheel");
                builder.setIcon(R.drawable.alert);
                // With cancelling disabled the dialog closes only through OK; the empty OK handler
                // is enough because a positive button dismisses the dialog by itself.
                builder.setMessage("Hi  Piscian, Rotate the Wheel to Read your Horoscopes.").setCancelable(
                        false).setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Transparent so the layout's background shows through behind the loaded HTML.
        content = (WebView)rootView.findViewById( R.id.content );
        content.setBackgroundColor(Color.TRANSPARENT);
        // The listeners reach this same settings object again through content.getSettings(), so
        // changes made here last for every later page.
        WebSettings webSettings = content.getSettings();
        webSettings.setDefaultFontSize(fsize);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Twelve divisions give the change listener below positions 0 to 11, which it groups in
        // threes.
        wheelMenu.setDivCount(12);
        wheelMenu.setWheelImage(R.drawable.wheel);
        // Date values for the first load. Calendar.MONTH counts from zero, hence the +1: March
        // gives 2, so month becomes 3. yr and nextyr are final because the next-year link listener
        // captures them, so they stay at the values from when the view was created.
        final Calendar cal = Calendar.getInstance();
        final int month = cal.get(Calendar.MONTH) + 1;
        final int date = cal.get(Calendar.DATE);
        final int yr = cal.get(Calendar.YEAR);
        final int nextyr = cal.get(Calendar.YEAR) + 1;
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline case: shows a notice but does not return, so the download below is still tried,
        // fails, and adds a toast while the notice stays on screen.
        if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isAvailable() || !conMgr.getActiveNetworkInfo().isConnected()) {
            String error = "<html><head> <style type=\"text/css\">@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/SEGOEPR.TTF\")}" +
                    "body { font-family: MyFont;  text-align: justify;font-size:larger; color:#000000; font-weight:bold; line-height:32px; }</style></head>" +
                    "" +
                    "<body><p align=\"center\" style=\"padding-top:100px; padding-bottom:100px;\"><font  color=\"#000000\"  size=\"+2\" ><b> Unable to Download Feed" +
                    " <br />Check Your Data/WIFI Connection </b></font></p></body></html>";
            // The base URL points at the app's drawable resources so relative references in the
            // page resolve there; the font is loaded by its own absolute asset URL.
            content.loadDataWithBaseURL("file:///android_res/drawable/", error, "text/html", "utf-8", null);
        }
        // Maps the month number to a three-letter lowercase folder name used in feed paths and a
        // full name used in headings; month is Calendar's month plus one, so it is always 1 to 12
        // and both strings are always set.
        String mname = null;
        String month_name=null;
        if (month == 1) {
            mname = "jan";
            month_name = "January";

        }
        else if (month == 2) {
            mname = "feb";
            month_name = "February";

        }
        else if (month == 3) {
            mname = "mar";
            month_name = "March";

        }
        else if (month == 4) {
            mname = "apr";
            month_name = "April";

        }
        else if (month == 5) {
            mname = "may";
            month_name = "May";

        }
        else if (month == 6) {
            mname = "jun";
            month_name = "June";

        }
        else if (month == 7) {
            mname = "jul";
            month_name = "July";

        }
        else if (month == 8) {
            mname = "aug";
            month_name = "August";

        }
        else if (month == 9) {
            mname = "sep";
            month_name = "September";

        }
        else if (month == 10) {
            mname = "oct";
            month_name = "October";

        }
        else if (month == 11) {
            mname = "nov";
            month_name = "November";

        }
        else if (month == 12) {
            mname = "dec";
            month_name = "December";

        }

        URL urldaily = null;
        // The daily feed path is the year, the month folder, then a file named by joining yr,
        // month and date as decimal text with no padding: 5 March 2024 gives folder 2024/mar and
        // file 202435.xml, while 15 November 2024 gives 20241115.xml.
        try {
            //Get the horoscope from the xml file.
            urldaily = new URL("https://www.findyourfate.com/android-horoscope/daily/" + yr + "/" + mname + "/" + yr+month+date+ ".xml");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = null;
            db = dbf.newDocumentBuilder();
            Document doc = null;
            // openStream blocks until the response arrives; any network, HTTP or XML failure from
            // here on is caught below.
            doc = db.parse(new InputSource(urldaily.openStream()));
            // normalize merges neighbouring text nodes, so the first child read below holds the
            // whole text rather than a fragment of it.
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName("item");
            // Repeats the settings applied above; they are already in effect for this first load.
            webSettings.setSupportZoom(true);
            webSettings.setDefaultFontSize(fsize);
            webSettings.setBuiltInZoomControls(true);

            // The reading is taken from the item at index 11, the twelfth item element in document
            // order. With fewer items item() returns null, the next call throws, and control lands
            // in the catch block.
            Node node = nodeList.item(11);
            Element fstElmnt = (Element) node;
            // Only the first content element under that item is used, and from it only its first
            // child node. A missing content element throws into the catch block; a first child
            // that is an element rather than text has a null value, and the page then shows the
            // word null.
            NodeList contentList = fstElmnt.getElementsByTagName("content");
            Element contentElement = (Element) contentList.item(0);
            contentList = contentElement.getChildNodes();
            String text = null;
            // Label for this reading, set only after the item and its content were found.
            sign ="Daily Horoscope " + "Pisces (Feb 19 - Mar 20)";
            // Phone pages use a smaller h4 heading, a size 3 body font and a borderless table;
            // other devices get an h2 heading and size 5 text.
            WebView  sample = new WebView(getActivity());
            String userAgent = sample.getSettings().getUserAgentString();
            sample.destroy();
            if (userAgent.contains("Mobile"))
            {
                // The heading reads month name, day, then year, e.g. "March 5 ,2024" for 5 March
                // 2024.
                text = "<html>"
                        + "<head>"
                        + "<style type=\"text/css\"> "
                        + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                        + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                        + "</style>"
                        + "</head>"
                        + "<body bgcolor=\"\">"
                        + "<h4 align=\"center\">  Pisces -Daily Horoscope <br><b><font size=\"2\">"+month_name +" " + date +" ," + yr +"</font></b></h4>"
                        + "<table border='0'><tr><td>"
                        + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\"   face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                        + "</font></p> "
                        + "</td></tr></table></body></html>";
            }
            else{
                // Same content as the phone page without the table wrapper; the heading date has
                // the same form.
                text = "<html>"
                        + "<head>"
                        + "<style type=\"text/css\">"
                        + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                        + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                        + "</style>"
                        + "</head>"
                        + "<body bgcolor=\"\">"
                        + "<h2 align=\"center\">  Pisces -Daily Horoscope <br><font size=\"3\" >"+month_name +" " + date +" ," + yr +"</font></b></h2>"
                        + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\"   face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue() + "</font></p> "
                        + "</body></html>";


            }
            // Replaces the offline notice, if one was loaded above, with the reading.
            content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                    "utf-8", null);
        } catch (Exception e) {
            // On any failure the view keeps its previous page, blank or the offline notice, and
            // the user gets a short toast; the exception itself only goes to standard output.
            System.out.println("XML Pasing Excpetion = " + e);
            Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

        }





        // Called with the wheel position 0 to 11; intMonth is position plus one and picks the
        // reading in groups of three: 1 to 3 daily, 4 to 6 weekly, 7 to 9 monthly, 10 to 12
        // yearly. For example position 4 gives 5, the weekly branch. Each branch downloads and
        // renders on the calling thread.
        wheelMenu.setWheelChangeListener(new WheelMenu.WheelChangeListener() {
            @Override
            public void onSelectionChange(int selectedPosition) {
                int intMonth = selectedPosition + 1;
                // Today's date is read again on every change, so a turn after midnight uses the
                // new day; these locals shadow the values captured in onCreateView, and the
                // previous-year listener below captures this yr.
                Calendar cal = Calendar.getInstance();
                int month = cal.get(Calendar.MONTH)+1;
                int date = cal.get(Calendar.DATE);
                int yr = cal.get(Calendar.YEAR);
                ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Same offline handling as the first load: the notice is shown, then the chosen
                // download is still tried.
                if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isAvailable() || !conMgr.getActiveNetworkInfo().isConnected()) {
                    String error = "<html><head> <style type=\"text/css\">@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/SEGOEPR.TTF\")}" +
                            "body { font-family: MyFont;  text-align: justify;font-size:larger; color:#000000; font-weight:bold; line-height:32px; }</style></head>" +
                            "" +
                            "<body><p align=\"center\" style=\"padding-top:100px; padding-bottom:100px;\"><font  color=\"#000000\"  size=\"+2\" ><b> Unable to Download Feed" +
                            " <br />Check Your Data/WIFI Connection </b></font></p></body></html>";
                    content.loadDataWithBaseURL("file:///android_res/drawable/", error, "text/html", "utf-8", null);
                }
                // Folder and display names come from the current month, not from the wheel
                // position, so every group reads the present day, week, month or year.
                String mname = null;
                String month_name=null;
                if (month == 1) {
                    mname = "jan";
                    month_name = "January";
                }
                else if (month == 2) {
                    mname = "feb";
                    month_name = "February";

                }
                else if (month == 3) {
                    mname = "mar";
                    month_name = "March";

                }
                else if (month == 4) {
                    mname = "apr";
                    month_name = "April";

                }
                else if (month == 5) {
                    mname = "may";
                    month_name = "May";

                }
                else if (month == 6) {
                    mname = "jun";
                    month_name = "June";

                }
                else if (month == 7) {
                    mname = "jul";
                    month_name = "July";

                }
                else if (month == 8) {
                    mname = "aug";
                    month_name = "August";

                }
                else if (month == 9) {
                    mname = "sep";
                    month_name = "September";

                }
                else if (month == 10) {
                    mname = "oct";
                    month_name = "October";

                }
                else if (month == 11) {
                    mname = "nov";
                    month_name = "November";

                }
                else if (month == 12) {
                    mname = "dec";
                    month_name = "December";

                }

                URL urlmonthly = null;
                URL urlweekly = null;
                // Daily group: hides both year links, then repeats the first-load download and
                // page.
                if (intMonth ==1 || intMonth==2 || intMonth==3) {
                    prevyrcontent.setVisibility(View.GONE);
                    nextyearcontent.setVisibility(View.GONE);


                    URL urldaily = null;
                    // Same daily path as the first load, built from the re-read date.
                    try {
                        //Get the horoscope from the xml file.
                        urldaily = new URL("https://www.findyourfate.com/android-horoscope/daily/" + yr + "/" + mname + "/" + yr+month+date+ ".xml");
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = null;
                        db = dbf.newDocumentBuilder();
                        Document doc = null;
                        doc = db.parse(new InputSource(urldaily.openStream()));
                        doc.getDocumentElement().normalize();
                        NodeList nodeList = doc.getElementsByTagName("item");
                        // The font size and zoom are set again on the shared settings before each
                        // wheel load.
                        WebSettings webSettings = content.getSettings();
                        webSettings.setSupportZoom(true);
                        webSettings.setDefaultFontSize(fsize);
                        webSettings.setBuiltInZoomControls(true);
                        Node node = nodeList.item(11);
                        Element fstElmnt = (Element) node;
                        NodeList contentList = fstElmnt.getElementsByTagName("content");
                        Element contentElement = (Element) contentList.item(0);
                        contentList = contentElement.getChildNodes();
                        String text = null;
                        sign ="Daily Horoscope " + "Pisces (Feb 19 - Mar 20)";
                        WebView  sample = new WebView(getActivity());
                        String userAgent = sample.getSettings().getUserAgentString();
                        sample.destroy();
                        if (userAgent.contains("Mobile"))
                        {
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">  "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h4 align=\"center\">  Pisces -Daily Horoscope <br> <b><font size=\"2\">"+month_name +" " + date +" ," + yr +"</font></b></h4>"
                                    + "<table border='0'><tr><td>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\"   face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</td></tr></table></body></html>";
                        }
                        else{

                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">  "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h2 align=\"center\">  Pisces -Daily Horoscope <br><b><font size=\"3\">"+month_name +" " + date +" ," + yr +"</font></b></h2>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\"   face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";

                        }

                        content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                                "utf-8", null);
                    } catch (Exception e) {
                        System.out.println("XML Pasing Excpetion = " + e);
                        Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

                    }




                }
                else if (intMonth ==4 || intMonth==5 || intMonth==6) {
                    // Weekly group: hides both year links and derives this week's Monday-to-Sunday
                    // range.
                    prevyrcontent.setVisibility(View.GONE);
                    nextyearcontent.setVisibility(View.GONE);
                    // With Monday as first day of the week, setting DAY_OF_WEEK to Monday moves to
                    // the Monday of the current week, never forward: Sunday 10 March 2024 gives
                    // Monday 4 March, and Monday 4 March stays as it is.
                    Calendar calendarFirstDay = Calendar.getInstance();
                    Date now = new Date();
                    calendarFirstDay.setTime(now);
                    calendarFirstDay.setFirstDayOfWeek(Calendar.MONDAY);
                    calendarFirstDay.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

                    // All three strings come from that Monday: for 4 March 2024 fromdate is
                    // 03-04-2024, weekmonth 03 and weekyear 2024.
                    DateFormat weekFormat = new SimpleDateFormat("MM-dd-yyyy");
                    fromdate = weekFormat.format(calendarFirstDay.getTime());
                    DateFormat m = new SimpleDateFormat("MM");
                    weekmonth = m.format(calendarFirstDay.getTime());
                    DateFormat y = new SimpleDateFormat("yyyy");
                    weekyear = y.format(calendarFirstDay.getTime());

                    // A copy moved six days on gives the Sunday ending the week, 03-10-2024 in the
                    // example; calendarFirstDay itself stays at Monday.
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(calendarFirstDay.getTime());
                    cal2.add(Calendar.DAY_OF_MONTH, 6); //minus number would decrement the days

                    todate = weekFormat.format(cal2.getTime());

                    // Weekly feed path: weekyear and weekmonth folders, then fromdate, "to" and
                    // todate, e.g. file 03-04-2024to03-10-2024.xml.
                    try {
                        //Get the horoscope from the xml file.
                        urlweekly = new URL("https://www.findyourfate.com/android-horoscope/weekly/" + weekyear + "/" + weekmonth + "/" + fromdate+"to"+ todate+ ".xml");
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = null;
                        db = dbf.newDocumentBuilder();
                        Document doc = null;
                        doc = db.parse(new InputSource(urlweekly.openStream()));
                        doc.getDocumentElement().normalize();
                        NodeList nodeList = doc.getElementsByTagName("item");
                        WebSettings webSettings = content.getSettings();
                        webSettings.setSupportZoom(true);
                        webSettings.setDefaultFontSize(fsize);
                        webSettings.setBuiltInZoomControls(true);
                        // Same extraction as the daily feed: twelfth item, first content element,
                        // value of its first child.
                        Node node = nodeList.item(11);
                        Element elem = (Element) node;
                        NodeList contentList = elem.getElementsByTagName("content");
                        Element contentElement = (Element) contentList.item(0);
                        contentList = contentElement.getChildNodes();
                        // The label joins year, month and range with no spaces, e.g. Weekly
                        // Horoscope2024/03/03-04-2024to03-10-2024.
                        sign = "Weekly Horoscope"+ weekyear + "/" +weekmonth+"/" + fromdate+"to"+ todate;
                        WebView  sample = new WebView(getActivity());
                        String userAgent = sample.getSettings().getUserAgentString();
                        sample.destroy();
                        String text = null;
                        if (userAgent.contains("Mobile"))
                        {
                            // The heading shows the range as fromdate - todate, e.g. 03-04-2024 -
                            // 03-10-2024.
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">   "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h4 align=\"center\"> Weekly Horoscope <br><b><font size=\"2\">"+fromdate + " - " +todate+"</font></b></h4>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\"   face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";
                        }
                        else{
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">   "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h2 align=\"center\"> Weekly Horoscope <br><b><font size=\"4\">"+fromdate + " - " +todate+"</font></b></h2>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\"   face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";

                        }

                        content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                                "utf-8", null);
                    } catch (Exception e) {
                        System.out.println("XML Pasing Excpetion = " + e);
                        Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

                    }

                } else if (intMonth ==7 || intMonth==8 || intMonth==9) {
                    // Monthly group: hides both year links and reads the current month's feed.
                    prevyrcontent.setVisibility(View.GONE);
                    nextyearcontent.setVisibility(View.GONE);
                    // Monthly feed path: the year folder and a file named by mname, e.g. 2024 and
                    // mar.xml for March 2024.
                    try {
                        //Get the horoscope from the xml file.
                        urlmonthly = new URL("https://www.findyourfate.com/android-horoscope/monthly/" + yr + "/" + mname + ".xml");
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = null;
                        db = dbf.newDocumentBuilder();
                        Document doc = null;
                        doc = db.parse(new InputSource(urlmonthly.openStream()));
                        doc.getDocumentElement().normalize();
                        NodeList nodeList = doc.getElementsByTagName("item");
                        WebSettings webSettings = content.getSettings();
                        webSettings.setSupportZoom(true);
                        webSettings.setDefaultFontSize(fsize);
                        webSettings.setBuiltInZoomControls(true);
                        Node node = nodeList.item(11);
                        Element monthelement = (Element) node;
                        NodeList contentList = monthelement.getElementsByTagName("content");
                        Element contentElement = (Element) contentList.item(0);
                        contentList = contentElement.getChildNodes();
                        sign ="Monthly Horoscope";
                        String text = null;
                        WebView  sample = new WebView(getActivity());
                        String userAgent = sample.getSettings().getUserAgentString();
                        sample.destroy();
                        if (userAgent.contains("Mobile"))
                        {
                            // The heading shows the full month name and year joined by a comma,
                            // e.g. March,2024.
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">   "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h4 align=\"center\"> Monthly Horoscope <br><b><font size=\"2\">" + month_name + ","+yr + "</font></b></h4>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";
                        }
                        else{
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">   "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h2 align=\"center\"> Monthly Horoscope <br><b><font size=\"4\">" + month_name + ","+yr + "</font></b></h2>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";

                        }

                        content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                                "utf-8", null);
                    } catch (Exception e) {
                        System.out.println("XML Pasing Excpetion = " + e);
                        Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

                    }

                } else if (intMonth ==10 || intMonth==11 || intMonth==12) {

                    // Yearly group: unlike the others it leaves the year links as they are, then
                    // may reveal the next-year link after the page loads.
                    URL urlyear = null;
                    // Yearly feed path: the year folder and a file named by the year, e.g. 2024
                    // and 2024.xml.
                    try {
                        //Get the horoscope from the xml file.
                        urlyear = new URL("https://www.findyourfate.com/android-horoscope/yearly/" + yr + "/" + yr + ".xml");
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = null;
                        db = dbf.newDocumentBuilder();
                        Document doc = null;
                        doc = db.parse(new InputSource(urlyear.openStream()));
                        doc.getDocumentElement().normalize();
                        NodeList nodeList = doc.getElementsByTagName("item");
                        WebSettings webSettings = content.getSettings();
                        webSettings.setSupportZoom(true);
                        webSettings.setDefaultFontSize(fsize);
                        webSettings.setBuiltInZoomControls(true);
                        Node node = nodeList.item(11);
                        Element yearelmt = (Element) node;
                        NodeList contentList = yearelmt.getElementsByTagName("content");
                        Element contentElement = (Element) contentList.item(0);
                        contentList = contentElement.getChildNodes();
                        String text = null;
                        sign ="Yearly Horoscope";
                        WebView  sample = new WebView(getActivity());
                        String userAgent = sample.getSettings().getUserAgentString();
                        sample.destroy();
                        if (userAgent.contains("Mobile"))
                        {
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">   "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h4 align=\"center\"> Yearly Horoscope-<b><font size=\"2\">" + yr + "</font></b></h4>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";
                        }
                        else{
                            text = "<html>"
                                    + "<head>"
                                    + "<style type=\"text/css\">   "
                                    + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                    + "body {font-family: MyFont;color:025a2f; text-align: justify;}"
                                    + "</style>"
                                    + "</head>"
                                    + "<body bgcolor=\"\">"
                                    + "<h2 align=\"center\"> Yearly Horoscope-<b><font size=\"4\">" + yr + "</font></b></h2>"
                                    + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                    + "</font></p> "
                                    + "</body></html>";

                        }

                        // Loaded before the next-year probe, so a failed probe still leaves this
                        // year's reading shown; a failed download instead skips the probe, since
                        // both share one try block.
                        content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                                "utf-8", null);

                        // Show the next-year link only when that year's feed exists
                        HttpURLConnection.setFollowRedirects(false);
                        // setFollowRedirects is static and affects every HttpURLConnection created
                        // afterwards in the process. With redirects off, a redirect answer counts
                        // as absent and only a 200 reveals the link.
                        HttpURLConnection con =  (HttpURLConnection) new URL("https://www.findyourfate.com/android-horoscope/yearly/" + nextyr + "/"+nextyr+ ".xml").openConnection();
                        // HEAD asks only for headers, so the check does not download next year's
                        // text.
                        con.setRequestMethod("HEAD");
                        if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // OR-ing in the underline flag keeps the existing paint flags; the
                            // label gets a leading space, e.g. " 2025". On any answer other than
                            // 200 the link keeps whatever visibility it had.
                            nextyearcontent.setPaintFlags(nextyearcontent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            nextyearcontent.setVisibility(View.VISIBLE);
                            nextyearcontent.setText(" " +nextyr);

                        }
                    } catch (Exception e) {
                        // Catches failures of the download and of the probe alike, so a probe that
                        // fails after a successful load still shows the download toast.
                        System.out.println("XML Pasing Excpetion = " + e);
                        Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

                    }
                    // Registered each time the yearly group is chosen; each call replaces the
                    // previous listener, so the yr used comes from the latest turn of the wheel.
                    prevyrcontent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Swaps the links back, hiding the previous-year link and showing the
                            // next-year link, then reloads the current year's feed.
                            prevyrcontent.setVisibility(View.GONE);
                            nextyearcontent.setVisibility(View.VISIBLE);
                            URL urlyear = null;
                            try {
                                //Get the horoscope from the xml file.
                                urlyear = new URL("https://www.findyourfate.com/android-horoscope/yearly/" + yr + "/" + yr + ".xml");
                                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                DocumentBuilder db = null;
                                db = dbf.newDocumentBuilder();
                                Document doc = null;
                                doc = db.parse(new InputSource(urlyear.openStream()));
                                doc.getDocumentElement().normalize();
                                NodeList nodeList = doc.getElementsByTagName("item");
                                WebSettings webSettings = content.getSettings();
                                webSettings.setSupportZoom(true);
                                // Unlike the wheel branches this load does not set the font size;
                                // the size last set stays in effect.
                                webSettings.setBuiltInZoomControls(true);
                                Node node = nodeList.item(11);
                                Element yearelmt = (Element) node;
                                NodeList contentList = yearelmt.getElementsByTagName("content");
                                Element contentElement = (Element) contentList.item(0);
                                contentList = contentElement.getChildNodes();
                                String text = null;
                                WebView  sample = new WebView(getActivity());
                                String userAgent = sample.getSettings().getUserAgentString();
                                sample.destroy();
                                sign ="Yearly Horoscope";
                                if (userAgent.contains("Mobile"))
                                {

                                    // Year-link pages use a different body colour and a larger
                                    // heading figure, size 4 on phones and 6 otherwise, than the
                                    // wheel's yearly page.
                                    text = "<html>"
                                            + "<head>"
                                            + "<style type=\"text/css\">   "
                                            + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                            + "body {font-family: MyFont;color:#4f4200; text-align: justify;}"
                                            + "</style>"
                                            + "</head>"
                                            + "<body bgcolor=\"\">"
                                            + "<h4 align=\"center\"> Yearly Horoscope-<b><font size=\"4\">" + yr + "</font></b></h4>"
                                            + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                            + "</font></p> "
                                            + "</body></html>";

                                }
                                else{

                                    text = "<html>"
                                            + "<head>"
                                            + "<style type=\"text/css\">   "
                                            + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                            + "body {font-family: MyFont;color:#4f4200; text-align: justify;}"
                                            + "</style>"
                                            + "</head>"
                                            + "<body bgcolor=\"\">"
                                            + "<h2 align=\"center\"> Yearly Horoscope-<b><font size=\"6\">" + yr + "</font></b></h2>"
                                            + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                            + "</font></p> "
                                            + "</body></html>";

                                }

                                content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                                        "utf-8", null);
                            } catch (Exception e) {
                                System.out.println("XML Pasing Excpetion = " + e);
                                Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                }
            }
        });

        // Registered once in onCreateView; it loads next year's feed using yr and nextyr captured
        // when the view was created, so both labels stay at those years however long the fragment
        // lives.
        nextyearcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the links: next is hidden, previous is shown underlined with a
                // leading-space label such as " 2024".
                nextyearcontent.setVisibility(View.GONE);
                prevyrcontent.setText(" "+yr);
                prevyrcontent.setPaintFlags(prevyrcontent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                prevyrcontent.setVisibility(View.VISIBLE);
                // A non-cancelable progress dialog covers the load; onPageFinished dismisses it
                // when the page finishes, or the catch block does when nothing is loaded.
                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Loading Content...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // This client stays on content for all later loads, including wheel and
                // previous-year pages: links open inside the same view, and each finished page
                // dismisses this dialog if it is still showing.
                content.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url){
                        // Loading the URL here and returning true keeps navigation inside this
                        // WebView instead of handing it to another app.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                    // This four-argument overload, with an integer error code, reports load errors
                    // as a toast showing the description.
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
                    }
                });

                URL urlyear = null;
                // Next-year feed path: the nextyr folder and a file named by nextyr, e.g. 2025 and
                // 2025.xml.
                try {
                    //Get the horoscope from the xml file.
                    urlyear = new URL("https://www.findyourfate.com/android-horoscope/yearly/" + nextyr + "/"+nextyr+ ".xml");
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = null;
                    db = dbf.newDocumentBuilder();
                    Document doc = null;
                    doc = db.parse(new InputSource(urlyear.openStream()));
                    doc.getDocumentElement().normalize();
                    NodeList nodeList = doc.getElementsByTagName("item");
                    WebSettings webSettings = content.getSettings();
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    // Same item and content extraction as every other feed.
                    Node node = nodeList.item(11);
                    Element yearelmt = (Element) node;
                    NodeList contentList = yearelmt.getElementsByTagName("content");
                    Element contentElement = (Element) contentList.item(0);
                    contentList = contentElement.getChildNodes();
                    String text = null;
                    sign ="Yearly Horoscope";
                    WebView  sample = new WebView(getActivity());
                    String userAgent = sample.getSettings().getUserAgentString();
                    sample.destroy();
                    if (userAgent.contains("Mobile"))
                    {
                        // The heading shows nextyr; colours and sizes match the previous-year
                        // page.
                        text = "<html>"
                                + "<head>"
                                + "<style type=\"text/css\">   "
                                + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                + "body {font-family: MyFont;color:#4f4200; text-align: justify;}"
                                + "</style>"
                                + "</head>"
                                + "<body bgcolor=\"\">"
                                + "<h4 align=\"center\"> Yearly Horoscope-<b><font size=\"4\">" + nextyr + "</font></b></h4>"
                                + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 3 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                + "</font></p> "
                                + "</body></html>";
                    }
                    else{
                        text = "<html>"
                                + "<head>"
                                + "<style type=\"text/css\">   "
                                + "@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/MTCORSVA.TTF')}"
                                + "body {font-family: MyFont;color:#4f4200; text-align: justify;}"
                                + "</style>"
                                + "</head>"
                                + "<body bgcolor=\"\">"
                                + "<h2 align=\"center\"> Yearly Horoscope-<b><font size=\"6\">" + nextyr + "</font></b></h2>"
                                + "<p align=\"justify\"><font color=\"#000000\" size=\"" + 5 + "\" face=\"ms sans serif, verdana\">" + contentList.item(0).getNodeValue()
                                + "</font></p> "
                                + "</body></html>";

                    }

                    // Finishing this page triggers onPageFinished, which closes the progress
                    // dialog.
                    content.loadDataWithBaseURL("file:///android_res/drawable/", text, "text/html",
                            "utf-8", null);
                } catch (Exception e) {
                    // Dismissed here because no page load follows a failure to close it.
                    progressDialog.dismiss();
                    System.out.println("XML Pasing Excpetion = " + e);
                    Toast.makeText(getActivity(), "Unable to Download Feed", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Returned whether or not any download succeeded.
        return rootView;
    }

}
