package repository

/** The device's pictures (MediaStore), under the name the editor's lazy providers build it by. */
typealias PhotoRepository = gallery.GalleryRepository
