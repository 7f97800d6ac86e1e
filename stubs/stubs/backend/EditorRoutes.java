// Stands in for the editor hub's backend calls (api.AiSkinApi): fetchLutItems, the LUT colour filters
// of the editor's filter menu, and each filter's LUT image (a 512x512 grid of 64 colour slices), drawn
// here from the filter's own id; getEditorSticker, the sticker catalogue (one tab of plain colour
// stickers, each drawn from its colour name); processAiEffect, the input image posterized to a
// number of levels taken from the style id; the AI effect style list (AI_EFFECT_CONFIG's template_url)
// from styles/ai_effect_styles.json.
package stubs.backend;

import static stubs.backend.BackendServer.send;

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

    /** The stickers of the catalogue, by colour name. */
    private static final String[][] STICKERS = {{"red", "e53935"}, {"green", "43a047"}, {"blue", "1e88e5"}};

    // GET -> {sticker_tab: [{icon_url, stickers: [url...]}]}, the stickers on this same server.
    static void stickers(HttpExchange ex) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/editor/sticker/";
        StringBuilder json = new StringBuilder("{\"sticker_tab\":[{\"icon_url\":\"" + host + "red.png\",\"stickers\":[");
        for (int i = 0; i < STICKERS.length; i++) {
            json.append(i > 0 ? "," : "").append('"').append(host).append(STICKERS[i][0]).append(".png\"");
        }
        send(ex, 200, "application/json; charset=utf-8", json.append("]}]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    // GET api/v1/editor/sticker/{colour}.png -> a 96x96 square of that colour.
    static void stickerImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        for (String[] sticker : STICKERS) {
            if (sticker[0].equals(name)) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
                int argb = 0xff000000 | Integer.parseInt(sticker[1], 16);
                for (int y = 0; y < 96; y++) {
                    for (int x = 0; x < 96; x++) image.setRGB(x, y, argb);
                }
                send(ex, 200, "image/png", ImageOps.png(image));
                return;
            }
        }
        send(ex, 404, "application/json", "{\"error_code\":404000,\"message\":\"no such sticker\"}".getBytes(StandardCharsets.UTF_8));
    }

    // POST multipart input_image + style_id -> {image: base64 PNG}: the input posterized to 2 to 5 levels a channel.
    static void aiEffect(HttpExchange ex) throws IOException {
        Multipart form;
        try (java.io.InputStream in = ex.getRequestBody()) {
            form = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), in.readAllBytes());
        }
        BufferedImage image = ImageOps.read(form.bytes("input_image"));
        String style = form.text("style_id");
        if (image == null || style == null || style.isEmpty()) {
            send(ex, 400, "application/json", "{\"error_code\":400210,\"message\":\"input_image and style_id are required\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int levels = 2 + Math.floorMod(style.hashCode(), 4);
        int step = 255 / (levels - 1);
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y), result = 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = (rgb >> shift) & 0xff;
                    result |= clamp(Math.round(c / (float) step) * step) << shift;
                }
                out.setRGB(x, y, result);
            }
        }
        String json = "{\"image\":\"" + java.util.Base64.getEncoder().encodeToString(ImageOps.png(out)) + "\"}";
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    // GET aieffect/{file}.json -> the AI effect styles (styles/ai_effect_styles.json), thumbnails on this same server.
    static void aiEffectStyles(HttpExchange ex) throws IOException {
        java.io.File f = new java.io.File(System.getProperty("user.dir"), "stubs/stubs/backend/styles/ai_effect_styles.json");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String json = java.nio.file.Files.readString(f.toPath(), StandardCharsets.UTF_8).replace("@base@", base);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
