package storage

import appcontext.AppContextHolder
import java.io.File

/** Files the app writes for its own short-lived use. */
object FileStore {
    /** A new empty JPEG file in the app's cache directory, for an image handed to another app. */
    @JvmStatic
    fun tempImageFile(): File = File.createTempFile("image_", ".jpg", AppContextHolder.getContext().cacheDir)
}
