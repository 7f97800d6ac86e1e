package B0

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

/** androidx.core's Uri helpers under the name some callers use. */
object UriUtils {
    /** The file behind a file:// [uri]. */
    @JvmStatic
    fun toFile(uri: Uri): File = uri.toFile()
}
