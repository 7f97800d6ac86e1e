package Ue

/** The picked assets of the template editor (the gallery media repository), as its Koin definition resolves them. */
typealias ResultStorage = app.media.gallery.MediaRepository
