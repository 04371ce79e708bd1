package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wallpaper servers the app talks to (the Retrofit category API, the Volley theme
 * list and the image host): a small HTTP server on loopback that builds its answers from a folder
 * of placeholder images, stubs/wallpaper-server:
 * <ul>
 *   <li>{@code GET /4KWallpaper.php} (headers {@code Authorization} and {@code key} must match):
 *   one category per folder {@code categories/<Category>/}, its images in name order;</li>
 *   <li>{@code GET /themes}: the theme list, one entry per file in {@code wallpapers/}, whose files
 *   are served under {@code /wallpapers/} and {@code /thumbs/};</li>
 *   <li>any other path: the file under the folder (category images, {@code logos/}).</li>
 * </ul>
 * The `cam` data in stubs/firebase points the app here. Start it with {@code main([port [folder]])}.
 */
public class WallpaperServer {
    public static final int PORT = 8089;
    /** The two header values of the `cam` data's other_id_or_url ("Authorization@key@url"). */
    public static final String AUTHORIZATION = "Basic bG9jYWw6bG9jYWw=";
    public static final String KEY = "local-key";

    public final File root;
    public HttpServer server;

    public WallpaperServer(File root) {
        this.root = root;
    }

    public static void main(String[] args) throws IOException {
        WallpaperServer server = new WallpaperServer(new File(args.length > 1 ? args[1] : "stubs/wallpaper-server"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("wallpaper server on http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.equals("/4KWallpaper.php")) {
            if (!AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                    || !KEY.equals(exchange.getRequestHeaders().getFirst("key"))) {
                send(exchange, 401, "application/json", "{\"Responsemsg\":\"unauthorized\",\"Result\":\"0\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            List<Object> data = new ArrayList<>();
            for (String category : names("categories")) {
                List<Object> images = new ArrayList<>();
                for (String file : names("categories/" + category)) {
                    String url = base + "/categories/" + category + "/" + file;
                    images.add(map("name", file.substring(0, file.lastIndexOf('.')), "thumbnail", url, "original", url));
                }
                data.add(map("category", category, "category_image", ((Map<?, ?>) images.get(0)).get("thumbnail"),
                        "priority", String.valueOf(data.size() + 1), "images", images));
            }
            json(exchange, map("Responsemsg", "ok", "Result", "1", "data", data));
        } else if (path.equals("/themes")) {
            List<Object> files = new ArrayList<>();
            for (String file : names("wallpapers")) {
                files.add(map("thumb", file, "wallpaper", file));
            }
            json(exchange, map("message", "Success", "files", files));
        } else {
            File file = new File(root, path.startsWith("/thumbs/") ? "wallpapers/" + path.substring(8) : path.substring(1));
            if (file.isFile()) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    List<String> names(String folder) {
        String[] names = new File(root, folder).list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
