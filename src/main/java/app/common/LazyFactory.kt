package app.common

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** File-to-content-URI helper over the app's FileProvider, and a null-safe boolean read. */
object LazyFactory {
    /** The provider's authority is `<package>.provider`, as declared in the manifest. */
    fun getFileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /** [value], with null read as false. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
