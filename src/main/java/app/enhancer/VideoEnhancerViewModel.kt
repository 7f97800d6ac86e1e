package app.enhancer

/** The enhance-video result screen's view model, as the factories here name it. */
typealias VideoEnhancerViewModel = videoenhance.VideoEnhancerViewModel
