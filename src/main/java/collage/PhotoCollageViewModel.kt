package collage

/** The photo collage (MineBex) screen's view model, under the name its activity resolves it by. */
typealias PhotoCollageViewModel = minebex.CollageViewModel
