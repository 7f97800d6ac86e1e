// Stands in for the photo collage's content calls (api.AiSkinApi.fetchOnce and fetchRemoteData): the
// layouts for 2 to 9 photos and the gradient backgrounds (its LUT filters, fetchLutItems, are
// EditorRoutes' list), served from the small files in stubs/stubs/backend/collage/ (their pictures are one-colour or
// two-colour placeholders).
package stubs.backend;

import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The photo collage routes of {@link BackendServer}. */
final class CollageRoutes {

    private static final Path DIR = Paths.get("stubs", "stubs", "backend", "collage");

    private CollageRoutes() {
    }

    // GET -> the collage templates: each a square layout whose concepts are the photo cells.
    static void templates(HttpExchange ex) throws IOException {
        list(ex, "templates.json");
    }

    // GET -> the background pictures (category "gradient").
    static void backgrounds(HttpExchange ex) throws IOException {
        list(ex, "backgrounds.json");
    }

    // GET api/v1/collage/files/<name> -> the picture of a background.
    static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/v1/collage/files/".length());
        Path file = DIR.resolve(name).normalize();
        if (!"GET".equals(ex.getRequestMethod()) || !file.startsWith(DIR) || !name.endsWith(".png") || !Files.isRegularFile(file)) {
            send(ex, 404, "application/json", "{\"error_code\":404000,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    // The list file, its picture paths made addresses on this server.
    private static void list(HttpExchange ex, String name) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, "application/json", "{\"error_code\":405000,\"message\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String json = Files.readString(DIR.resolve(name)).replace("\"api/v1/collage/files/", "\"" + host + "api/v1/collage/files/");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
