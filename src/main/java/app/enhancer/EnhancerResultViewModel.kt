package app.enhancer

/** The video enhance upload view model, under the name its Koin definition (ModuleDefinitions 26) builds. */
typealias EnhancerResultViewModel = EnhanceVideoViewModel
