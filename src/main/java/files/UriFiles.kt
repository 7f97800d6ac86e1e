package files

import android.net.Uri
import appcontext.AppContextHolder
import java.io.File

/** Files behind the picture uris the screens hold. */
object UriFiles {
    /**
     * The file of [uri]: a file uri is used as it is; any other uri (a content uri) is copied into
     * a new file in the cache directory first. A null [uri] (no picture yet) is a caller error.
     */
    @JvmStatic
    fun toFile(uri: Uri?): File {
        requireNotNull(uri) { "no picture uri" }
        if (uri.scheme == null || uri.scheme == "file") return File(requireNotNull(uri.path) { "uri without a path: $uri" })
        val context = AppContextHolder.getContext()
        val target = File.createTempFile("input_", ".jpg", context.cacheDir)
        val input = context.contentResolver.openInputStream(uri) ?: error("cannot open $uri")
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }
}
