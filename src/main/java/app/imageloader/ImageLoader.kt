package app.imageloader

import android.content.Context
import coil.imageLoader

/** Access to Coil's shared image loader. */
object ImageLoader {
    fun get(context: Context): coil.ImageLoader = context.imageLoader
}
