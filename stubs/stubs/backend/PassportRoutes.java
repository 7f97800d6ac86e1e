// Stands in for the AI backend's passport-maker calls (api.AiSkinApi.makePassportPhoto and
// loadTemplates): the passport photo is computed from the uploaded picture (its background cut out
// as ImageOps.removeBackground does), the templates are served from passport/templates.json.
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

final class PassportRoutes {
    private PassportRoutes() {}

    // POST multipart: input_image -> {output_image}: the picture with its background made transparent, PNG base64.
    static void photo(HttpExchange ex) throws IOException {
        Multipart form = postForm(ex);
        if (form == null) return;
        BufferedImage image = ImageOps.read(form.bytes("input_image"));
        if (image == null) image = form.firstImage();
        if (image == null) {
            send(ex, 400, "{\"error_code\":400400,\"message\":\"input_image is required\"}");
            return;
        }
        String png = Base64.getEncoder().encodeToString(ImageOps.png(ImageOps.removeBackground(image)));
        send(ex, 200, "{\"output_image\":\"" + png + "\"}");
    }

    // GET -> the passport templates (passport/templates.json beside this source).
    static void templates(HttpExchange ex) throws IOException {
        File f = new File(System.getProperty("user.dir"), "stubs/stubs/backend/passport/templates.json");
        send(ex, 200, Files.readString(f.toPath(), StandardCharsets.UTF_8));
    }
}
