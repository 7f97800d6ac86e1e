package app.io

import java.io.Closeable

/** Stream helpers. */
object StreamUtils {
    /** Closes [closeable], ignoring a null one and any error while closing. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }
}
