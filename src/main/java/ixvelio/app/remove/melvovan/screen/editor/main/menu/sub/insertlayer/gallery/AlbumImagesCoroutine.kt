/*
 * Collects the view model's stream for the album's id and hands each emitted page to the picker
 * grid, suspending while it collects.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import app.model2.SnapAlbum

suspend fun GalleryPickerFragment.collectAlbumImages(album: SnapAlbum) {
    viewModel
        .preloadAlbum(album.albumId)
        .collect { imagePickerController.submitData(it) }
}
