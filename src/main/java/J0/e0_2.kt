package J0

import coil.ImageLoader

/**
 * Coil's `ImageLoader.Builder` under its shrunk name, started from an existing loader (so the
 * built loader shares its caches): [d] turns on the crossfade between the shown and the newly
 * loaded image, [b] builds the loader.
 */
class e0_2(loader: ImageLoader) {
    private val builder: ImageLoader.Builder = loader.newBuilder()

    /** ImageLoader.Builder.crossfade(true). */
    fun d(): e0_2 {
        builder.crossfade(true)
        return this
    }

    /** ImageLoader.Builder.build(). */
    fun b(): ImageLoader = builder.build()
}
