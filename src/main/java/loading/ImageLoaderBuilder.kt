package loading

import android.content.Context
import coil.request.DefaultRequestOptions
import imageloader.ContextImageLoader
import imageloader.ImageLoader

/**
 * Coil's ImageLoader.Builder (newBuilder of [loader]) in the form the restyle items write it: the
 * request [defaults] as a property (their placeholder is what the items set), [configure] applying
 * them, [build] making the loader.
 */
class ImageLoaderBuilder(private val loader: ImageLoader) {
    val context: Context get() = loader.context
    var defaults: DefaultRequestOptions = loader.defaults
    private val builder = loader.newBuilder()

    /** Applies [defaults] (placeholder, error and fallback images, crossfade) to the builder. */
    fun configure() {
        builder.placeholder(defaults.placeholder).error(defaults.error).fallback(defaults.fallback)
            .transitionFactory(defaults.transitionFactory)
    }

    fun build(): ImageLoader = ContextImageLoader(context, builder.build())
}
