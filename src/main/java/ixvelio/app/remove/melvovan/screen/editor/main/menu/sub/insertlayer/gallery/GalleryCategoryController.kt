/*
 * Shows one selectable row per album; because both properties are observable, assigning albums or
 * selectedItem schedules a model rebuild.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController
import app.model2.SnapAlbum

class GalleryCategoryController(private var listener: CategoryListener) : EpoxyController() {
    var albums: List<SnapAlbum> by GalleryAlbumObservable<List<SnapAlbum>>(this, emptyList())
    var selectedItem: SnapAlbum? by GalleryAlbumObservable<SnapAlbum?>(this, null)

    override fun buildModels() {
        // A tap first marks the album selected here, which triggers a rebuild, and then tells the
        // fragment's view model to select it; the listener must be a GalleryPickerFragment for the
        // cast to succeed.
        albums.forEach { album ->
            add(
                GalleryCategoryItemViewModel()
                    .id(album.albumId)
                    .category(album.name)
                    .isSelected(selectedItem == album)
                    .clickListener { _, _, _, _ ->
                        selectedItem = album
                        ((listener as GalleryPickerFragment).viewModel)
                            .selectAlbum(album)
                    }
            )
        }
    }
}
