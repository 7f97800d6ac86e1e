// Stands in for the editor hub's backend lists (api.AiSkinApi.fetchLutItems): the LUT colour filters
// of the editor's filter menu, and each filter's LUT image (a 512x512 grid of 64 colour slices), drawn
// here from the filter's own id.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/** The editor routes of {@link BackendServer}. */
final class EditorRoutes {

    /** The filters served: id, category, name, and the colour shift (red, green, blue) of its LUT. */
    private static final Object[][] LUTS = {
        {"warm", "Basic", "Warm", new int[] {40, 10, -30}},
        {"cool", "Basic", "Cool", new int[] {-30, 0, 40}},
    };

    private EditorRoutes() {
    }

    // GET -> the filter list, each filter's LUT and thumbnail on this same server.
    static void luts(HttpExchange ex) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/editor/lut/";
        StringBuilder json = new StringBuilder("[");
        for (Object[] lut : LUTS) {
            if (json.length() > 1) json.append(',');
            json.append("{\"id\":\"").append(lut[0]).append("\",\"category\":\"").append(lut[1])
                    .append("\",\"name\":\"").append(lut[2]).append("\",\"premium\":false,\"lut_url\":\"")
                    .append(host).append(lut[0]).append(".png\",\"thumbnail_url\":\"").append(host)
                    .append(lut[0]).append(".png\"}");
        }
        send(ex, 200, "application/json; charset=utf-8", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    // GET api/v1/editor/lut/{id}.png -> the LUT of that filter: slice b (8x8 grid) holds red along x, green along y.
    static void lutImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        int[] shift = null;
        for (Object[] lut : LUTS) {
            if (lut[0].equals(id)) shift = (int[]) lut[3];
        }
        if (shift == null) {
            send(ex, 404, "application/json", "{\"error_code\":404000,\"message\":\"no such filter\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        for (int b = 0; b < 64; b++) {
            for (int g = 0; g < 64; g++) {
                for (int r = 0; r < 64; r++) {
                    int red = clamp(r * 4 + shift[0]), green = clamp(g * 4 + shift[1]), blue = clamp(b * 4 + shift[2]);
                    image.setRGB((b % 8) * 64 + r, (b / 8) * 64 + g, (red << 16) | (green << 8) | blue);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
