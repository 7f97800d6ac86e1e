package imagecache

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sizes.IconTab

/** Fetches preview images by their URL (the cache key) into the app's cache folder. */
class DegraderLoader {
    /** The local file for [key], downloaded once into the cache; null when the key is empty or the download fails. */
    suspend fun fetch(context: Context, key: String): File? = withContext(Dispatchers.IO) {
        if (key.isEmpty()) return@withContext null
        val dir = File(context.cacheDir, "preset_previews").apply { mkdirs() }
        val file = File(dir, Integer.toHexString(key.hashCode()) + ".img")
        if (file.length() > 0) return@withContext file
        runCatching {
            URL(key).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }.getOrElse {
            file.delete()
            null
        }
    }

    companion object {
        /** Width and height of the image file at [path], or null when it cannot be read. */
        @JvmStatic
        fun loadImageModelFromPath(path: String): IconTab<Int, Int>? {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            return if (options.outWidth > 0 && options.outHeight > 0) IconTab(options.outWidth, options.outHeight) else null
        }
    }
}
