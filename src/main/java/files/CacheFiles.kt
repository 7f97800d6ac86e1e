package files

import android.content.Context
import java.io.File

/** Files in the app's cache directory that a screen copies a picked picture into. */
object CacheFiles {
    /** A new empty file in [context]'s cache directory, for a picked picture to be copied into. */
    @JvmStatic
    fun getCacheFile(context: Context): File = File.createTempFile("picked_", ".jpg", context.cacheDir)
}
