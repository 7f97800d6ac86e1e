// Stands in for the selective-edit segmentation call (api.AiSkinApi.segmentSelective): the segments
// of the uploaded image, worked out from its colours (what stands out from the border colour is the
// foreground entity, the rest the background entity).
package stubs.backend;

import static stubs.backend.BackendServer.postForm;
import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/** The selective-edit routes of {@link BackendServer}. */
final class SelectiveRoutes {

    private SelectiveRoutes() {
    }

    // POST multipart: image -> {image_id, detected_entities: {fg_entities: [{box, mask, score}],
    // bg_entities: [...], faces: []}}; a mask is white where the segment is, transparent elsewhere.
    static void segment(HttpExchange ex) throws IOException {
        Multipart form = postForm(ex);
        if (form == null) return;
        BufferedImage image = ImageOps.read(form.bytes("image"));
        if (image == null) image = form.firstImage();
        if (image == null) {
            send(ex, 400, "{\"error_code\":400210,\"message\":\"image is required\"}");
            return;
        }
        int w = image.getWidth(), h = image.getHeight(), bg = ImageOps.borderColour(image);
        boolean[] fg = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) fg[y * w + x] = ImageOps.distance(image.getRGB(x, y), bg) > ImageOps.OBJECT_CONTRAST;
        }
        boolean[] rest = new boolean[w * h];
        for (int i = 0; i < rest.length; i++) rest[i] = !fg[i];
        send(ex, 200, "{\"image_id\":\"" + UUID.randomUUID() + "\",\"detected_entities\":{\"fg_entities\":["
                + entity(fg, w, h) + "],\"bg_entities\":[" + entity(rest, w, h) + "],\"faces\":[]}}");
    }

    /** The segment of the marked pixels as {box, mask, score}; empty when none is marked. */
    private static String entity(boolean[] marked, int w, int h) throws IOException {
        int x1 = w, y1 = h, x2 = -1, y2 = -1;
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (!marked[y * w + x]) continue;
                mask.setRGB(x, y, 0xffffffff);
                x1 = Math.min(x1, x); y1 = Math.min(y1, y); x2 = Math.max(x2, x); y2 = Math.max(y2, y);
            }
        }
        if (x2 < 0) return "";
        return "{\"box\":[" + x1 + "," + y1 + "," + (x2 + 1) + "," + (y2 + 1) + "],\"mask\":\""
                + Base64.getEncoder().encodeToString(ImageOps.png(mask)) + "\",\"score\":1.0}";
    }
}
