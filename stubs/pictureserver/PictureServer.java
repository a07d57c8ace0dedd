/*
 * Request paths, minus the leading slash, resolve to files in the folder, and anything else gets a
 * 404 with no body.
 */
package pictureserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Stand-in for the tutorials' picture server: serves a folder's files over HTTP on localhost. */
public class PictureServer {
    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            boolean found = Files.isRegularFile(file);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
            if (found) Files.copy(file, exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The port of url_prefix. */
    public static void main(String[] args) throws IOException {
        start(Paths.get("stubs/pictures"), 8765);
    }
}
