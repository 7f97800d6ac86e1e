package h8

import android.content.Context
import android.net.Uri
import app.common.LazyFactory
import java.io.File

/** File and network helpers under the names some callers use. */
object AppUtils {
    /** The app FileProvider's content URI for [file]. */
    @JvmStatic
    fun fileToUri(context: Context, file: File): Uri = LazyFactory.getFileUri(context, file)

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = LazyFactory.isNetworkAvailable(context)

    /** [isAvailable] under the name the text and wire erase calls it by. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isAvailable(context)

    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
