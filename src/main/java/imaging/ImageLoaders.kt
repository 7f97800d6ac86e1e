package imaging

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** Coil's app-wide image loader. */
object ImageLoaders {
    /** The singleton ImageLoader (Coil.imageLoader). */
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
