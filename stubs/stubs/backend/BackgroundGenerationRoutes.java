// Stands in for the AI backend's background generation (api.AiSkinApi.generateBackground,
// api/v1/background/generate): the "generated" background is computed from the request itself, a
// vertical gradient in a colour worked out from the style prompt and the subject's own mean colour,
// on an out_w x out_h canvas, with the subject (input_image, kept where input_mask is set) drawn at
// x, y, w, h.
package stubs.backend;

import static stubs.backend.BackendServer.postForm;
import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class BackgroundGenerationRoutes {
    private BackgroundGenerationRoutes() {}

    // POST multipart: input_image, input_mask, style, x, y, w, h, out_w, out_h -> {output_image} (PNG base64).
    static void generate(HttpExchange ex) throws IOException {
        Multipart form = postForm(ex);
        if (form == null) return;
        BufferedImage subject = ImageOps.read(form.bytes("input_image"));
        String style = form.text("style");
        int outW = number(form.text("out_w")), outH = number(form.text("out_h"));
        if (subject == null || style == null || style.isEmpty() || outW <= 0 || outH <= 0 || outW > 4096 || outH > 4096) {
            send(ex, 400, "{\"error_code\":400500,\"message\":\"input_image, style, out_w and out_h are required\"}");
            return;
        }
        BufferedImage maskImage = ImageOps.read(form.bytes("input_mask"));
        int x = number(form.text("x")), y = number(form.text("y"));
        int w = Math.max(1, number(form.text("w"))), h = Math.max(1, number(form.text("h")));

        // The style's colour: a hash of the prompt, mixed with the subject's mean colour.
        int hash = 0;
        for (byte b : style.getBytes(StandardCharsets.UTF_8)) hash = hash * 31 + (b & 0xff);
        int mean = meanColour(subject);
        int r = (((hash >> 16) & 0xff) + ((mean >> 16) & 0xff)) / 2;
        int g = (((hash >> 8) & 0xff) + ((mean >> 8) & 0xff)) / 2;
        int b = ((hash & 0xff) + (mean & 0xff)) / 2;
        BufferedImage out = new BufferedImage(outW, outH, BufferedImage.TYPE_INT_ARGB);
        for (int row = 0; row < outH; row++) {
            float t = 0.6f + 0.4f * row / Math.max(1, outH - 1);
            int c = 0xff000000 | ((int) (r * t) << 16) | ((int) (g * t) << 8) | (int) (b * t);
            for (int col = 0; col < outW; col++) out.setRGB(col, row, c);
        }
        BufferedImage placed = ImageOps.scale(subject, w, h);
        BufferedImage mask = maskImage == null ? null : ImageOps.scale(maskImage, w, h);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int px = x + i, py = y + j;
                if (px < 0 || py < 0 || px >= outW || py >= outH) continue;
                int p = placed.getRGB(i, j);
                // Kept where the subject is opaque and the mask (when sent) is opaque and light in some channel.
                int m = mask == null ? 0xffffffff : mask.getRGB(i, j);
                int light = Math.max((m >> 16) & 0xff, Math.max((m >> 8) & 0xff, m & 0xff));
                boolean keep = (p >>> 24) > 127 && (m >>> 24) > 127 && light > 127;
                if (keep) out.setRGB(px, py, p | 0xff000000);
            }
        }
        String png = Base64.getEncoder().encodeToString(ImageOps.png(out));
        send(ex, 200, "{\"output_image\":\"" + png + "\"}");
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int meanColour(BufferedImage img) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int j = 0; j < img.getHeight(); j++) {
            for (int i = 0; i < img.getWidth(); i++) {
                int p = img.getRGB(i, j);
                if ((p >>> 24) < 128) continue;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
        }
        if (n == 0) return 0x808080;
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }
}
