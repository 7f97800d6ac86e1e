// Stands in for the AI backend's expression calls (api.AiSkinApi): the expression style list, served
// from styles/expression_styles.json at the URL the app ends up with (Remote Config's
// expression_list_url, empty by default, so the base URL itself), and api/v1/ai-expression, which
// answers the sent face box of the uploaded photo (kept per session) shifted towards the style's colour.
package stubs.backend;

import static stubs.backend.BackendServer.postForm;
import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The expression routes of {@link BackendServer}. */
final class ExpressionRoutes {

    /** The photo uploaded with a session's first request, by session id. */
    private static final Map<String, BufferedImage> SESSIONS = new ConcurrentHashMap<>();
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    private ExpressionRoutes() {
    }

    // GET / -> the style list; any other unknown path stays not found.
    static void styles(HttpExchange ex) throws IOException {
        if (!"/".equals(ex.getRequestURI().getPath()) || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "{\"error_code\":404000,\"message\":\"not found\"}");
            return;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        send(ex, 200, read().replace("@base@", base));
    }

    // POST multipart: session_id, input_image (first call), template_id, face_box "[l, t, r, b]", ...
    // -> {output_image, session_id, face_box}: the face box's part of the photo tinted by the style.
    static void apply(HttpExchange ex) throws IOException {
        Multipart form = postForm(ex);
        if (form == null) return;
        String session = form.text("session_id");
        BufferedImage photo = ImageOps.read(form.bytes("input_image"));
        if (photo != null || session == null || session.isBlank()) {
            session = UUID.randomUUID().toString();
            if (photo != null) SESSIONS.put(session, photo);
        }
        photo = SESSIONS.get(session.trim());
        Integer colour = colour(form.text("template_id"));
        int[] box = box(form.text("face_box"), photo);
        if (photo == null || colour == null || box == null) {
            send(ex, 400, "{\"error_code\":400310,\"message\":\"a photo, a known template_id and a face_box inside it are required\"}");
            return;
        }
        BufferedImage face = photo.getSubimage(box[0], box[1], box[2] - box[0], box[3] - box[1]);
        String image = Base64.getEncoder().encodeToString(ImageOps.png(StyleRoutes.tint(face, colour, null)));
        send(ex, 200, "{\"output_image\":\"" + image + "\",\"session_id\":\"" + session.trim() + "\",\"face_box\":\"["
                + box[0] + ", " + box[1] + ", " + box[2] + ", " + box[3] + "]\"}");
    }

    /** The box's four numbers clipped to the photo; null when it is not four numbers or nothing is left. */
    private static int[] box(String text, BufferedImage photo) {
        if (text == null || photo == null) return null;
        Matcher m = NUMBER.matcher(text);
        int[] b = new int[4];
        for (int i = 0; i < 4; i++) {
            if (!m.find()) return null;
            b[i] = Integer.parseInt(m.group());
        }
        b[0] = Math.max(0, b[0]);
        b[1] = Math.max(0, b[1]);
        b[2] = Math.min(photo.getWidth(), b[2]);
        b[3] = Math.min(photo.getHeight(), b[3]);
        return b[2] > b[0] && b[3] > b[1] ? b : null;
    }

    /** The listed colour of a style id, or null for an unknown one. */
    private static Integer colour(String id) throws IOException {
        if (id == null) return null;
        Matcher o = Pattern.compile("\\{[^{}]*\"id\":\"" + Pattern.quote(id.trim()) + "\"[^{}]*\"color\":\"#([0-9A-Fa-f]{6})\"").matcher(read());
        return o.find() ? Integer.parseInt(o.group(1), 16) : null;
    }

    private static String read() throws IOException {
        File f = new File(System.getProperty("user.dir"), "stubs/stubs/backend/styles/expression_styles.json");
        return Files.readString(f.toPath(), StandardCharsets.UTF_8);
    }
}
