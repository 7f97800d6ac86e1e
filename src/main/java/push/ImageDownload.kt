package push

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Task
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.net.URL
import java.util.concurrent.Future

/** Downloads a notification's image from [url]; [task] completes with the bitmap. */
class ImageDownload(private val url: URL) : Closeable {
    @JvmField
    var future: Future<*>? = null

    @JvmField
    var task: Task<Bitmap>? = null

    /** Reads the image (at most 1 MiB); throws IOException when it cannot be read or decoded. */
    fun blockingDownload(): Bitmap {
        val bytes = url.openConnection().getInputStream().use { input ->
            val buffer = ByteArrayOutputStream()
            val chunk = ByteArray(8192)
            var n = input.read(chunk)
            while (n >= 0 && buffer.size() <= 1024 * 1024) {
                buffer.write(chunk, 0, n)
                n = input.read(chunk)
            }
            val data = buffer.toByteArray()
            if (data.size > 1024 * 1024) throw IOException("Image exceeds max size of 1048576")
            data
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IOException("Failed to decode image: $url")
    }

    override fun close() {
        future?.cancel(true)
    }
}
