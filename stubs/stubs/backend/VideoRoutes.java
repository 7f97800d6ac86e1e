// Stands in for the backend's video-enhancement calls (api.AiSkinApi requestEnhanceVideoTask,
// getEnhanceVideoTaskState, getTaskById, updateQuality) and for the storage bucket behind the signed
// upload URL it hands out (a PUT on this same loopback server). No served package transforms video,
// so the "enhanced" video is a copy of the uploaded one; a task is completed once its video arrived.
package stubs.backend;

import static stubs.backend.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The video-enhancement routes of {@link BackendServer}. */
final class VideoRoutes {

    private VideoRoutes() {
    }

    /** A task as the backend holds it. */
    private static final class Task {
        final String id = UUID.randomUUID().toString();
        final long createdAt = System.currentTimeMillis();
        volatile String quality;
        volatile byte[] video;
        volatile long completedAt;
    }

    private static final Map<String, Task> TASKS = new ConcurrentHashMap<>();

    // POST form push_token -> a new task with its signed upload URL;
    // GET {id} -> its state; POST {id}/quality form quality -> the task with that quality.
    static void tasks(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().replaceFirst("^/api/v1/video-enhance/tasks/?", "").split("/");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = BackendServer.parseForm(body);
        if (path[0].isEmpty()) {
            String pushToken = form.get("push_token");
            if (!"POST".equals(ex.getRequestMethod()) || pushToken == null || pushToken.isEmpty()) {
                send(ex, 400, "{\"error_code\":400000,\"message\":\"push_token required\"}");
                return;
            }
            Task task = new Task();
            TASKS.put(task.id, task);
            send(ex, 200, json(ex, task));
            return;
        }
        Task task = TASKS.get(path[0]);
        if (task == null) {
            send(ex, 404, "{\"error_code\":404000,\"message\":\"no such task\"}");
        } else if (path.length > 1 && "quality".equals(path[1]) && "POST".equals(ex.getRequestMethod())) {
            task.quality = form.get("quality");
            send(ex, 200, json(ex, task));
        } else {
            send(ex, 200, json(ex, task));
        }
    }

    // PUT {id} with the video as body: stores it (the signed URL's bucket); the task completes.
    static void upload(HttpExchange ex) throws IOException {
        Task task = TASKS.get(ex.getRequestURI().getPath().replaceFirst("^/api/v1/video-enhance/upload/", ""));
        if (task == null || !"PUT".equals(ex.getRequestMethod())) {
            send(ex, 403, "{\"error_code\":403000,\"message\":\"bad signed url\"}");
            return;
        }
        try (InputStream in = ex.getRequestBody()) {
            task.video = in.readAllBytes();
        }
        task.completedAt = System.currentTimeMillis();
        send(ex, 200, "{}");
    }

    // GET {id}.mp4 -> the enhanced video (a copy of the uploaded one).
    static void result(HttpExchange ex) throws IOException {
        Task task = TASKS.get(ex.getRequestURI().getPath().replaceFirst("^/api/v1/video-enhance/result/", "").replace(".mp4", ""));
        byte[] video = task == null ? null : task.video;
        if (video == null) {
            send(ex, 404, "{\"error_code\":404000,\"message\":\"no result\"}");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.sendResponseHeaders(200, video.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(video);
        }
    }

    private static String json(HttpExchange ex, Task task) {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/video-enhance/";
        boolean done = task.video != null;
        return "{\"task_id\":\"" + task.id + "\",\"signed_url\":\"" + base + "upload/" + task.id + "\""
                + ",\"created_at\":" + task.createdAt
                + (task.quality == null ? "" : ",\"quality\":\"" + task.quality + "\"")
                + ",\"status\":\"" + (done ? "completed" : "pending") + "\",\"progress\":" + (done ? 100 : 0)
                + (done ? ",\"download_url\":\"" + base + "result/" + task.id + ".mp4\",\"completed_at\":" + task.completedAt : "")
                + "}";
    }
}
