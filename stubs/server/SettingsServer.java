// Stand-in for the app's settings server, which this machine lacks: a small HTTP server on this
// machine that answers the API's settings path with {"status":"0","data":<the settings file>}.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class SettingsServer {

    // Starts on a free port of 127.0.0.1; the caller points Config.BASE_URL at it and stops it.
    public static HttpServer start(Path settingsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/settings", exchange -> {
            String json = "{\"status\":\"0\",\"data\":" + Files.readString(settingsFile) + "}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
