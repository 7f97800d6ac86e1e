// Stands in for the AI backend's style calls (api.AiSkinApi): the hair styles and hair transform, the
// anime styles and anime process, the sky backgrounds, restyle, retouch and restore. The style lists
// are served from the small files in styles/ beside this file; each style has a colour, and a
// transform answers its input image shifted towards that colour (a restore stretches the input's
// levels). Style thumbnails and sky pictures are one-colour PNGs made from the colour in their URL.
package stubs.backend;

import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The style routes of {@link BackendServer}. */
final class StyleRoutes {

    /** Images uploaded to a transform, by the image_id answered with it (later calls may send the id). */
    private static final Map<String, BufferedImage> IMAGES = new ConcurrentHashMap<>();
    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern ID = Pattern.compile("\"(?:style_id|id)\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern COLOR = Pattern.compile("\"color\"\\s*:\\s*\"#([0-9A-Fa-f]{6})\"");
    private static final String[] LISTS = {"hair_styles.json", "anime_styles.json", "sky_backgrounds.json", "restyle_styles.json"};

    private StyleRoutes() {
    }

    static void hairStyles(HttpExchange ex) throws IOException {
        list(ex, "hair_styles.json");
    }

    static void animeStyles(HttpExchange ex) throws IOException {
        list(ex, "anime_styles.json");
    }

    static void restyleStyles(HttpExchange ex) throws IOException {
        list(ex, "restyle_styles.json");
    }

    static void skyBackgrounds(HttpExchange ex) throws IOException {
        list(ex, "sky_backgrounds.json");
    }

    // POST multipart: input_image or image_id, style -> {output_image, image_id}.
    static void hairTransform(HttpExchange ex) throws IOException {
        transform(ex, "style");
    }

    // POST multipart: input_image or image_id, style, run_config, n_results -> {output_image, image_id}.
    static void animeProcess(HttpExchange ex) throws IOException {
        transform(ex, "style");
    }

    // POST multipart: input_image, style_id (or service) -> {image}.
    static void restyle(HttpExchange ex) throws IOException {
        if (!post(ex)) return;
        Multipart form = parse(ex);
        BufferedImage image = image(form, "input_image");
        String style = first(form, "style_id", "service", "style");
        if (image == null || style == null) {
            error(ex, 400, 400301, "input_image and style_id are required");
            return;
        }
        send(ex, 200, "{\"image\":\"" + base64(tint(image, colour(style), null)) + "\"}");
    }

    // POST multipart: image, optional mask, style_id -> {image}: shifted within the mask (all of it without).
    static void retouch(HttpExchange ex) throws IOException {
        if (!post(ex)) return;
        Multipart form = parse(ex);
        BufferedImage image = image(form, "image");
        if (image == null) {
            error(ex, 400, 400302, "image is required");
            return;
        }
        BufferedImage maskImage = ImageOps.read(form.bytes("mask"));
        boolean[] mask = maskImage == null ? null : ImageOps.maskOf(maskImage, image.getWidth(), image.getHeight());
        String style = first(form, "style_id", "style");
        send(ex, 200, "{\"image\":\"" + base64(tint(image, colour(style == null ? "retouch" : style), mask)) + "\"}");
    }

    // POST multipart: the photo (any image part) -> {output_image: {image}}: its levels stretched to the full range.
    static void restore(HttpExchange ex) throws IOException {
        if (!post(ex)) return;
        BufferedImage image = parse(ex).firstImage();
        if (image == null) {
            error(ex, 400, 400303, "an image is required");
            return;
        }
        send(ex, 200, "{\"output_image\":{\"image\":\"" + base64(stretch(image)) + "\"}}");
    }

    // GET api/v1/styles/thumbnail/RRGGBB.png -> a 32x32 PNG of that colour.
    static void thumbnail(HttpExchange ex) throws IOException {
        Matcher m = Pattern.compile("([0-9A-Fa-f]{6})\\.png$").matcher(ex.getRequestURI().getPath());
        if (!m.find()) {
            error(ex, 404, 404301, "no such thumbnail");
            return;
        }
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(m.group(1), 16);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        byte[] png = ImageOps.png(img);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    private static void transform(HttpExchange ex, String stylePart) throws IOException {
        if (!post(ex)) return;
        Multipart form = parse(ex);
        String imageId = form.text("image_id");
        BufferedImage image = imageId != null ? IMAGES.get(imageId.trim()) : image(form, "input_image");
        String style = form.text(stylePart);
        if (image == null || style == null || style.isEmpty()) {
            error(ex, 400, 400300, "input_image (or a known image_id) and style are required");
            return;
        }
        Integer rgb = listedColour(style.trim());
        if (rgb == null) {
            error(ex, 400, 400304, "unknown style");
            return;
        }
        if (imageId == null) {
            imageId = UUID.randomUUID().toString();
            IMAGES.put(imageId, image);
        }
        send(ex, 200, "{\"output_image\":\"" + base64(tint(image, rgb, null)) + "\",\"image_id\":\"" + imageId.trim() + "\"}");
    }

    /** The image shifted halfway towards rgb, within mask (everywhere when null). */
    static BufferedImage tint(BufferedImage src, int rgb, boolean[] mask) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                if (mask == null || mask[y * w + x]) {
                    int r = (((p >> 16) & 255) + ((rgb >> 16) & 255)) / 2;
                    int g = (((p >> 8) & 255) + ((rgb >> 8) & 255)) / 2;
                    int b = ((p & 255) + (rgb & 255)) / 2;
                    p = (r << 16) | (g << 8) | b;
                }
                out.setRGB(x, y, p & 0xFFFFFF);
            }
        }
        return out;
    }

    /** Each channel stretched from its darkest to its brightest value to 0..255 (a flat channel is left). */
    static BufferedImage stretch(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] lo = {255, 255, 255}, hi = {0, 0, 0};
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int p = src.getRGB(x, y);
            for (int c = 0; c < 3; c++) {
                int v = (p >> (16 - 8 * c)) & 255;
                lo[c] = Math.min(lo[c], v);
                hi[c] = Math.max(hi[c], v);
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int p = src.getRGB(x, y), q = 0;
            for (int c = 0; c < 3; c++) {
                int v = (p >> (16 - 8 * c)) & 255;
                if (hi[c] > lo[c]) v = (v - lo[c]) * 255 / (hi[c] - lo[c]);
                q |= v << (16 - 8 * c);
            }
            out.setRGB(x, y, q);
        }
        return out;
    }

    /** The colour of a listed style, else one worked out from the name. */
    private static int colour(String style) throws IOException {
        Integer listed = listedColour(style);
        return listed != null ? listed : (style.hashCode() & 0xFFFFFF);
    }

    private static Integer listedColour(String style) throws IOException {
        for (String list : LISTS) {
            Matcher o = OBJECT.matcher(read(list));
            while (o.find()) {
                Matcher id = ID.matcher(o.group()), c = COLOR.matcher(o.group());
                if (id.find() && id.group(1).equals(style) && c.find()) return Integer.parseInt(c.group(1), 16);
            }
        }
        return null;
    }

    private static void list(HttpExchange ex, String file) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            error(ex, 405, 405000, "method not allowed");
            return;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        send(ex, 200, read(file).replace("@base@", base));
    }

    /** A style list file: styles/ beside this source, under the project directory the run starts in. */
    private static String read(String file) throws IOException {
        File f = new File(System.getProperty("user.dir"), "stubs/stubs/backend/styles/" + file);
        return Files.readString(f.toPath(), StandardCharsets.UTF_8);
    }

    private static BufferedImage image(Multipart form, String name) throws IOException {
        BufferedImage image = ImageOps.read(form.bytes(name));
        return image != null ? image : form.firstImage();
    }

    private static String first(Multipart form, String... names) {
        for (String n : names) {
            String t = form.text(n);
            if (t != null && !t.trim().isEmpty()) return t.trim();
        }
        return null;
    }

    private static Multipart parse(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), in.readAllBytes());
        }
    }

    private static String base64(BufferedImage img) throws IOException {
        return Base64.getEncoder().encodeToString(ImageOps.png(img));
    }

    private static boolean post(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) return true;
        error(ex, 405, 405000, "method not allowed");
        return false;
    }

    private static void error(HttpExchange ex, int status, int code, String message) throws IOException {
        send(ex, status, "{\"error_code\":" + code + ",\"message\":\"" + message + "\"}");
    }
}
