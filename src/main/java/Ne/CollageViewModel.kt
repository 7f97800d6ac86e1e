package Ne

/** The collage view model under the name the collage screen imports. */
typealias CollageViewModel = minebex.CollageViewModel
