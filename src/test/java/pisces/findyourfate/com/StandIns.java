package pisces.findyourfate.com;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Stream;

/**
 * Starts the stand-ins of stubs/ once for the test JVM, each in its own process: the feed host,
 * serving the files under FEED, and the app server, storing what it is sent in REGIDS. Also
 * writes feed files at the paths that horoscope.java asks for.
 */
final class StandIns {
    static final Path FEED = Paths.get("target", "stand-in", "feed").toAbsolutePath();
    static final Path REGIDS = Paths.get("target", "stand-in", "regids.txt").toAbsolutePath();
    private static boolean started;

    private StandIns() {
    }

    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        Files.createDirectories(FEED);
        Files.deleteIfExists(REGIDS);
        launch("stubs/FeedServer.java", FEED, 443);
        launch("stubs/AppServer.java", REGIDS, 80);
        started = true;
    }

    private static void launch(String source, Path argument, int port) throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, source, argument.toString()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int tries = 0; tries < 300; tries++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException(source + " did not start");
    }

    /** Removes every feed file. */
    static void clearFeed() throws IOException {
        try (Stream<Path> files = Files.walk(FEED)) {
            files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(FEED)).forEach(p -> p.toFile().delete());
        }
    }

    /** Writes a feed of twelve items, in sign order; Pisces' item, the twelfth, holds text. */
    static void feed(String path, String text) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel>");
        for (int sign = 1; sign <= 12; sign++) {
            xml.append("<item><title>Sign ").append(sign).append("</title><content>")
                    .append(sign == 12 ? text : "Text of sign " + sign).append("</content></item>");
        }
        Path file = FEED.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, xml.append("</channel></rss>"));
    }

    static String daily() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        return "android-horoscope/daily/" + year + "/" + monthName(cal.getTime()) + "/" + year
                + (cal.get(Calendar.MONTH) + 1) + cal.get(Calendar.DATE) + ".xml";
    }

    /** The week's file, from this week's Monday to six days on, whatever day the locale starts weeks. */
    static String weekly() {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat day = new SimpleDateFormat("MM-dd-yyyy");
        return "android-horoscope/weekly/" + new SimpleDateFormat("yyyy/MM").format(monday.getTime()) + "/"
                + day.format(monday.getTime()) + "to" + day.format(sunday.getTime()) + ".xml";
    }

    static String monthly() {
        return "android-horoscope/monthly/" + year(0) + "/" + monthName(new Date()) + ".xml";
    }

    static String yearly(int yearsOn) {
        return "android-horoscope/yearly/" + year(yearsOn) + "/" + year(yearsOn) + ".xml";
    }

    static int year(int yearsOn) {
        return Calendar.getInstance().get(Calendar.YEAR) + yearsOn;
    }

    private static String monthName(Date date) {
        return new SimpleDateFormat("MMM", Locale.US).format(date).toLowerCase(Locale.US);
    }
}
