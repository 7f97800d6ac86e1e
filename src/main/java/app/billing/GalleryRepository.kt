package app.billing

/** The device gallery repository under the name the Koin definitions use. */
typealias GalleryRepository = gallery.GalleryRepository
