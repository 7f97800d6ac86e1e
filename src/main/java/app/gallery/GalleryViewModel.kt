package app.gallery

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(16)'s product under. */
typealias GalleryViewModel = Xe.GaltaVikViewModel
