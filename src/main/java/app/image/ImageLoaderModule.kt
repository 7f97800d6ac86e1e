package app.image

import app.ads.DefinitionFactory
import coil.ImageLoader
import org.koin.dsl.module

/** Koin definitions of the image loaders: the Coil loader with its disk cache (DefinitionFactory kind 23). */
val imageLoaderModule = module {
    single { DefinitionFactory(23).invoke(this, it) as ImageLoader }
}
