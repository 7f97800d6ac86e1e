package imageloader

import android.content.Context

/**
 * The app's Coil image loader as the screens hold it: [get] is the shared loader (the main editor's
 * call); a loader from [ImageLoaders.from] or a [loading.ImageLoaderBuilder] is one of these, built
 * for a [context].
 */
interface ImageLoader : coil.ImageLoader {
    val context: Context

    companion object {
        /** The shared Coil loader. */
        @JvmStatic
        fun get(context: Context): coil.ImageLoader = ImageLoaders.get(context)
    }
}

/** [loader] (a Coil loader) for [context]. */
class ContextImageLoader(override val context: Context, loader: coil.ImageLoader) : ImageLoader, coil.ImageLoader by loader
