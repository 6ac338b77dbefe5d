package wallpaperserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the wallpaper and "more apps" server that config/AppConfig names, which can't be
 * had here. It serves every file of a folder under its relative path (samsunga/data.html,
 * samsunga/image/NAME, samsunga/latest/NAME, moreapps/apps.html, moreapps/image/PACKAGE) on
 * 127.0.0.1, with its Content-Length, and answers 404 for a file that is not there.
 */
public final class WallpaperServer {
    private final HttpServer server;

    public WallpaperServer(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** The base URL, ending in "/", that the AppConfig URL fields are built on. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
