package imageloader

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's shared Coil image loader. */
object ImageLoaders {
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)

    /** The same loader under the name the editor's menus use. */
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = get(context)

    /** The shared loader as the app's loader for [context] (see [imageloader.ImageLoader]). */
    @JvmStatic
    fun from(context: Context): imageloader.ImageLoader = ContextImageLoader(context, get(context))
}
