/*
 * Stand-in for the app server of Config.APP_SERVER_URL, which can't be had here: a plain-HTTP
 * server that answers that URL's path, appends each regId and statlink it is sent, as a line
 * "regId<TAB>statlink", to the file named on its command line, and answers 200. stubs/hosts
 * points the server's host name at this machine.
 *
 *   java stubs/AppServer.java <file> [port, default 80]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    public static void main(String[] args) throws Exception {
        Path store = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/administrator/gcm-findyourfate.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) {
                    form.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
                }
            }
            String line = form.getOrDefault("regId", "") + "\t" + form.getOrDefault("statlink", "") + "\n";
            synchronized (AppServer.class) {
                Files.writeString(store, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("app server stand-in storing to " + store + " on port " + port);
    }
}
