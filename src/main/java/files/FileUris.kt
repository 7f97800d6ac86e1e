package files

import android.content.Context
import android.net.Uri
import app.common.LazyFactory
import java.io.File

/** Content URIs of the app's files, served by its FileProvider. */
object FileUris {
    /** The content URI of [file] (FileProvider.getUriForFile with the app's authority). */
    @JvmStatic
    fun uriFor(context: Context, file: File): Uri = LazyFactory.getFileUri(context, file)
}
