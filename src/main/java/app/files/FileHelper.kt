package app.files

import android.net.Uri
import files.UriFiles
import java.io.File

/** Files behind picture uris, under the name the AI skin upload reads them by. */
object FileHelper {
    /** The file of [uri] (a content uri is copied into the cache first), see [UriFiles.toFile]. */
    @JvmStatic
    fun fromUri(uri: Uri): File = UriFiles.toFile(uri)
}
