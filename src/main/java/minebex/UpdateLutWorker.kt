package minebex

/** The collage view model, under the name its loading steps are written against. */
typealias UpdateLutWorker = CollageViewModel
