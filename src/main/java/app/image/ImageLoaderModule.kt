package app.image

import org.koin.dsl.module

/** Koin definitions of the image loaders. */
val imageLoaderModule = module { }
