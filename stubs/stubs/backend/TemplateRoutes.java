// Stands in for the template calls of the AI backend (api.AiSkinApi.getTemplateCategories): the template
// categories, paged by the request's page and page_size; the layer editor's graphics list (loadJson) and
// stock photos (StockApi: collections, a collection's photos, search by words of the description),
// served from the small files in stubs/stubs/backend/templates/ (their pictures are one-colour placeholders).
package stubs.backend;

import static stubs.backend.BackendServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The template routes of {@link BackendServer}. */
final class TemplateRoutes {

    private static final Path DIR = Paths.get("stubs", "stubs", "backend", "templates");

    private TemplateRoutes() {
    }

    // GET api/templates/v1/categories?page=P&page_size=N -> that page of categories, next_page naming the next one.
    static void categories(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, "application/json", "{\"error_code\":405000,\"message\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String query = ex.getRequestURI().getQuery();
        int page = param(query, "page", 0);
        int size = Math.max(1, param(query, "page_size", 20));
        String text = Files.readString(DIR.resolve("categories.json")).replace("\"api/templates/v1/files/", "\"" + host + "api/templates/v1/files/");
        JsonArray all = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("data");
        JsonArray data = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) data.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        if ((page + 1) * size < all.size()) {
            answer.addProperty("next_page", host + "api/templates/v1/categories?page=" + (page + 1) + "&page_size=" + size);
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // GET magiccut/templates/jsons/graphics.json -> the graphics the layer editor inserts.
    static void graphics(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, "application/json", "{\"error_code\":405000,\"message\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", read(ex, "graphics.json").getBytes(StandardCharsets.UTF_8));
    }

    // GET api/stock/v1/collections -> the collections, each with its first photo as cover;
    // api/stock/v1/collections/<id>/photos -> that collection's photos (404 for an unknown one).
    static void stockCollections(HttpExchange ex) throws IOException {
        String rest = ex.getRequestURI().getPath().substring("/api/stock/v1/collections".length());
        JsonArray all = JsonParser.parseString(read(ex, "stock.json")).getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject collection = all.get(i).getAsJsonObject();
            JsonArray photos = collection.getAsJsonArray("photos");
            if (rest.isEmpty() || rest.equals("/")) {
                JsonObject item = new JsonObject();
                item.add("id", collection.get("id"));
                item.add("title", collection.get("title"));
                item.addProperty("total_photos", photos.size());
                if (photos.size() > 0) item.add("cover_photo", photos.get(0));
                answer.add(item);
            } else if (rest.equals("/" + collection.get("id").getAsString() + "/photos")) {
                send(ex, 200, "application/json; charset=utf-8", photos.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (!rest.isEmpty() && !rest.equals("/")) {
            send(ex, 404, "application/json", "{\"error_code\":404000,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // GET api/stock/v1/search?query=Q -> the photos whose description holds every word of Q.
    static void stockSearch(HttpExchange ex) throws IOException {
        String query = "";
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("query=")) query = java.net.URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        JsonArray all = JsonParser.parseString(read(ex, "stock.json")).getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            for (com.google.gson.JsonElement photo : all.get(i).getAsJsonObject().getAsJsonArray("photos")) {
                String description = photo.getAsJsonObject().get("description").getAsString().toLowerCase(java.util.Locale.ROOT);
                boolean matches = !query.isBlank();
                for (String word : query.toLowerCase(java.util.Locale.ROOT).trim().split("\\s+")) matches &= description.contains(word);
                if (matches) answer.add(photo);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // A list file of templates/, its picture paths made addresses on this server.
    private static String read(HttpExchange ex, String name) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        return Files.readString(DIR.resolve(name)).replace("\"api/templates/v1/files/", "\"" + host + "api/templates/v1/files/");
    }

    // GET api/templates/v1/files/<name> -> a picture the lists name.
    static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/templates/v1/files/".length());
        Path file = DIR.resolve(name).normalize();
        if (!"GET".equals(ex.getRequestMethod()) || !file.startsWith(DIR) || !name.endsWith(".png") || !Files.isRegularFile(file)) {
            send(ex, 404, "application/json", "{\"error_code\":404000,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    private static int param(String query, String name, int fallback) {
        if (query == null) return fallback;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }
}
