/*
 * Clears the image grid by submitting empty paging data, which brings up the empty-state tile.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.paging.PagingData

suspend fun GalleryPickerFragment.submitPickerImages() {
    imagePickerController.submitData(PagingData.empty())
}
