// Stands in for the AI backend's passport-maker catalog calls (api.AiSkinApi.fetchPlans and fetchData):
// the plan catalog is served from passport/plans.json, the custom photo sizes from passport/templates.json,
// narrowed to the request's "country" query parameter when it names one.
package stubs.backend;

import static stubs.backend.BackendServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The passport plan and custom-size routes of {@link BackendServer}. */
final class PassportPlanRoutes {
    private PassportPlanRoutes() {}

    private static String file(String name) throws IOException {
        File f = new File(System.getProperty("user.dir"), "stubs/stubs/backend/passport/" + name);
        return Files.readString(f.toPath(), StandardCharsets.UTF_8);
    }

    // GET -> [{product_id, discount, show_at_save_options}]: the plan catalog.
    static void plans(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, "{\"error_code\":405000,\"message\":\"method not allowed\"}");
            return;
        }
        send(ex, 200, file("plans.json"));
    }

    // GET [?country=NAME] -> the photo sizes (of that country when one is named).
    static void customSizes(HttpExchange ex) throws IOException {
        String country = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("country=")) country = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        JsonArray sizes = JsonParser.parseString(file("templates.json")).getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement size : sizes) {
            JsonElement name = size.getAsJsonObject().get("country");
            if (country == null || (name != null && !name.isJsonNull() && country.equalsIgnoreCase(name.getAsString()))) {
                answer.add(size);
            }
        }
        send(ex, 200, answer.toString());
    }
}
