/*
 * Stand-in for the site's rest.php, which cannot be had: stubs/hosts points its hosts
 * content.example and webapp.example at this machine, and this server answers
 * http://<host>/rest.php?response=NAME with the JSON array in stubs/restphp/data/NAME.json,
 * or 404 for a data set it does not have. Started by the tests and by the start command.
 */
package restphp;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RestServer {
    private static final Path DATA = Paths.get("stubs/restphp/data");

    private RestServer() {
    }

    /** Listens on 127.0.0.1:80, as the app's URLs carry no port. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/rest.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String name = query != null && query.matches("response=\\w+") ? query.substring("response=".length()) : "";
            Path file = DATA.resolve(name + ".json");
            int status = 200;
            byte[] body;
            if (!name.isEmpty() && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 404;
                body = ("no data set " + query).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
