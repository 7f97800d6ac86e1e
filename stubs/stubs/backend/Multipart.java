// Part of the backend stand-in (see BackendServer): reads the multipart/form-data bodies the
// app's Retrofit @Multipart calls send.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The parts of one multipart/form-data body, by field name. */
final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Map<String, byte[]> parts = new LinkedHashMap<>();

    /** Parses [body] sent with [contentType]; a body that is not multipart gives no parts. */
    static Multipart parse(String contentType, byte[] body) {
        Multipart out = new Multipart();
        Matcher m = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (m == null || !m.find()) return out;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            out.addPart(Arrays.copyOfRange(body, start, next));
            pos = next;
        }
        return out;
    }

    // One part: CRLF, headers, blank line, content, CRLF.
    private void addPart(byte[] raw) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(raw, blank, 0);
        if (split < 0) return;
        String headers = new String(raw, 0, split, StandardCharsets.UTF_8);
        Matcher name = NAME.matcher(headers);
        if (!name.find()) return;
        int end = raw.length;
        if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') end -= 2;
        parts.put(name.group(1), Arrays.copyOfRange(raw, split + blank.length, end));
    }

    byte[] bytes(String name) {
        return parts.get(name);
    }

    /** The part as text, or null when absent. */
    String text(String name) {
        byte[] b = parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** The first part that reads as an image, or null. */
    java.awt.image.BufferedImage firstImage() throws java.io.IOException {
        for (byte[] b : parts.values()) {
            java.awt.image.BufferedImage image = ImageOps.read(b);
            if (image != null) return image;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
