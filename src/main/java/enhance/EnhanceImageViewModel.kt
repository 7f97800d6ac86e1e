package enhance

/** The image enhancer's view model, under the name its activity resolves it by. */
typealias EnhanceImageViewModel = EnhanceViewModel
