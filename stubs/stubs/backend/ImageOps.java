// Part of the backend stand-in (see BackendServer): the image computations behind its AI
// endpoints, each a plain computation over the uploaded pixels (java.awt.image, javax.imageio).
package stubs.backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/** Image reading/writing, masks, inpainting, segmentation and enhancement. */
final class ImageOps {

    /** Colour distance from the background above which a pixel belongs to an object. */
    static final int OBJECT_CONTRAST = 60;

    private ImageOps() {}

    static BufferedImage read(byte[] bytes) throws IOException {
        if (bytes == null) return null;
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return null;
        BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        argb.getGraphics().drawImage(img, 0, 0, null);
        return argb;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A region: its pixels (as y * width + x) and its box x1, y1, x2, y2 (exclusive ends). */
    record Region(int[] pixels, int x1, int y1, int x2, int y2) {
        int width() { return x2 - x1; }
        int height() { return y2 - y1; }
    }

    /** The mask image scaled to w x h; a pixel is set where it is light and opaque. */
    static boolean[] maskOf(BufferedImage mask, int w, int h) {
        BufferedImage scaled = scale(mask, w, h);
        boolean[] out = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = scaled.getRGB(x, y);
                out[y * w + x] = (p >>> 24) > 127 && luminance(p) > 127;
            }
        }
        return out;
    }

    /** White where set, black elsewhere. */
    static BufferedImage maskImage(boolean[] mask, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < mask.length; i++) {
            out.setRGB(i % w, i / w, mask[i] ? 0xffffffff : 0xff000000);
        }
        return out;
    }

    /**
     * Fills the masked pixels from their surroundings: rings are filled inward from the mask's
     * edge, each pixel the mean of its known neighbours, then the fill is smoothed by repeated
     * neighbour averaging inside the mask. A fully masked image becomes mid grey.
     */
    static BufferedImage inpaint(BufferedImage src, boolean[] mask) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        boolean[] known = new boolean[w * h];
        int unknown = 0;
        for (int i = 0; i < known.length; i++) {
            known[i] = !mask[i];
            if (mask[i]) unknown++;
        }
        if (unknown == known.length) {
            java.util.Arrays.fill(px, 0xff808080);
            unknown = 0;
        }
        while (unknown > 0) {
            List<int[]> ring = new ArrayList<>();
            for (int i = 0; i < px.length; i++) {
                if (!known[i]) {
                    int mean = neighbourMean(px, known, w, h, i);
                    if (mean != 0) ring.add(new int[] {i, mean});
                }
            }
            for (int[] r : ring) {
                px[r[0]] = r[1];
                known[r[0]] = true;
            }
            unknown -= ring.size();
        }
        boolean[] all = new boolean[w * h];
        java.util.Arrays.fill(all, true);
        for (int pass = 0; pass < 20; pass++) {
            int[] next = px.clone();
            for (int i = 0; i < px.length; i++) {
                if (mask[i]) next[i] = neighbourMean(px, all, w, h, i);
            }
            px = next;
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    // Mean colour (opaque) of the known 8-neighbours of pixel i; 0 when none is known.
    private static int neighbourMean(int[] px, boolean[] known, int w, int h, int i) {
        int x = i % w, y = i / w, n = 0, r = 0, g = 0, b = 0;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx, ny = y + dy;
                if ((dx == 0 && dy == 0) || nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                int j = ny * w + nx;
                if (!known[j]) continue;
                r += (px[j] >> 16) & 0xff;
                g += (px[j] >> 8) & 0xff;
                b += px[j] & 0xff;
                n++;
            }
        }
        if (n == 0) return 0;
        return 0xff000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
    }

    /** Mean colour of the image's border pixels: taken as the background. */
    static int borderColour(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[] {0, h - 1}) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[] {0, w - 1}) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
            }
        }
        return (int) (0xff000000L | (r / n) << 16 | (g / n) << 8 | (b / n));
    }

    static int distance(int a, int b) {
        int dr = ((a >> 16) & 0xff) - ((b >> 16) & 0xff);
        int dg = ((a >> 8) & 0xff) - ((b >> 8) & 0xff);
        int db = (a & 0xff) - (b & 0xff);
        return (int) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Pixels that stand out from the border colour by more than [threshold]. */
    static boolean[] contrastMask(BufferedImage img, int threshold) {
        int w = img.getWidth(), h = img.getHeight(), bg = borderColour(img);
        boolean[] out = new boolean[w * h];
        for (int i = 0; i < out.length; i++) out[i] = distance(img.getRGB(i % w, i / w), bg) > threshold;
        return out;
    }

    /** 4-connected regions of the set pixels with at least [minPixels] pixels, largest first. */
    static List<Region> regions(boolean[] mask, int w, int h, int minPixels) {
        boolean[] seen = new boolean[mask.length];
        List<Region> out = new ArrayList<>();
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || seen[start]) continue;
            List<Integer> pixels = new ArrayList<>();
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            seen[start] = true;
            int x1 = w, y1 = h, x2 = 0, y2 = 0;
            while (!queue.isEmpty()) {
                int i = queue.poll(), x = i % w, y = i / w;
                pixels.add(i);
                x1 = Math.min(x1, x); y1 = Math.min(y1, y); x2 = Math.max(x2, x + 1); y2 = Math.max(y2, y + 1);
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int j : next) {
                    if (j >= 0 && mask[j] && !seen[j]) {
                        seen[j] = true;
                        queue.add(j);
                    }
                }
            }
            if (pixels.size() >= minPixels) {
                out.add(new Region(pixels.stream().mapToInt(Integer::intValue).toArray(), x1, y1, x2, y2));
            }
        }
        out.sort((a, b) -> b.pixels().length - a.pixels().length);
        return out;
    }

    /** The pixels of one region as a mask. */
    static boolean[] regionMask(Region region, int size) {
        boolean[] out = new boolean[size];
        for (int i : region.pixels()) out[i] = true;
        return out;
    }

    /**
     * Cut-out: alpha grows with the colour distance from the border colour (0 below 20, opaque
     * above 60).
     */
    static BufferedImage removeBackground(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), bg = borderColour(img);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                int alpha = Math.max(0, Math.min(255, (distance(p, bg) - 20) * 255 / 40));
                out.setRGB(x, y, (alpha << 24) | (p & 0xffffff));
            }
        }
        return out;
    }

    /**
     * Sky: the pixels reached from the top row through neighbours of similar colour (step below
     * 24) that stay near the top row's mean colour (below 60).
     */
    static boolean[] skyMask(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        long r = 0, g = 0, b = 0;
        for (int x = 0; x < w; x++) {
            r += (px[x] >> 16) & 0xff; g += (px[x] >> 8) & 0xff; b += px[x] & 0xff;
        }
        int top = (int) (0xff000000L | (r / w) << 16 | (g / w) << 8 | (b / w));
        boolean[] sky = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            if (distance(px[x], top) < 60) {
                sky[x] = true;
                queue.add(x);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll(), x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !sky[j] && distance(px[j], px[i]) < 24 && distance(px[j], top) < 60) {
                    sky[j] = true;
                    queue.add(j);
                }
            }
        }
        return sky;
    }

    /**
     * Skin: opaque pixels of skin colour by the usual RGB rule (R above 95, G above 40, B above 20,
     * a spread between channels above 15, red above green by more than 15 and above blue).
     */
    static boolean[] skinMask(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        boolean[] out = new boolean[w * h];
        for (int i = 0; i < px.length; i++) {
            int r = (px[i] >> 16) & 0xff, g = (px[i] >> 8) & 0xff, b = px[i] & 0xff;
            int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
            out[i] = (px[i] >>> 24) > 127 && r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b;
        }
        return out;
    }

    /**
     * Blemishes: the pixels of [within] whose luminance is more than 12 below the mean luminance
     * of the [within] pixels of the 7x7 block around them.
     */
    static boolean[] blemishMask(BufferedImage img, boolean[] within) {
        int w = img.getWidth(), h = img.getHeight(), stride = w + 1;
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        // Summed-area tables of the luminance and the count of the [within] pixels.
        long[] sum = new long[stride * (h + 1)];
        int[] count = new int[stride * (h + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, j = (y + 1) * stride + x + 1;
                sum[j] = (within[i] ? luminance(px[i]) : 0) + sum[j - 1] + sum[j - stride] - sum[j - stride - 1];
                count[j] = (within[i] ? 1 : 0) + count[j - 1] + count[j - stride] - count[j - stride - 1];
            }
        }
        boolean[] out = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (!within[i]) continue;
                int x1 = Math.max(0, x - 3), y1 = Math.max(0, y - 3), x2 = Math.min(w, x + 4), y2 = Math.min(h, y + 4);
                long s = sum[y2 * stride + x2] - sum[y1 * stride + x2] - sum[y2 * stride + x1] + sum[y1 * stride + x1];
                int n = count[y2 * stride + x2] - count[y1 * stride + x2] - count[y2 * stride + x1] + count[y1 * stride + x1];
                out[i] = (long) luminance(px[i]) * n < s - 12L * n;
            }
        }
        return out;
    }

    /** Bicubic upscale by [factor] (1..4), then a 3x3 sharpen. */
    static BufferedImage enhance(BufferedImage img, int factor) {
        int f = Math.max(1, Math.min(4, factor));
        BufferedImage scaled = scale(img, img.getWidth() * f, img.getHeight() * f);
        float[] sharpen = {0, -0.5f, 0, -0.5f, 3f, -0.5f, 0, -0.5f, 0};
        BufferedImage out = new BufferedImage(scaled.getWidth(), scaled.getHeight(), BufferedImage.TYPE_INT_ARGB);
        new ConvolveOp(new Kernel(3, 3, sharpen), ConvolveOp.EDGE_NO_OP, null).filter(scaled, out);
        return out;
    }

    static BufferedImage scale(BufferedImage img, int w, int h) {
        if (img.getWidth() == w && img.getHeight() == h) return img;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static int luminance(int p) {
        return (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
    }
}
