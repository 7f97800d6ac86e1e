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

    /** True only when [value] is true; null counts as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A value computed by [initializer] on first use (Kotlin's `lazy`). */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** The same as [create], under the name the blur-background screen calls. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
