/*
 * Called with no arguments, it builds a new object by kind: 0 gives an image picker controller, 1
 * gives an album controller, and anything else gives a permission requester for the host activity.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import Te.PermissionRequester

class ControllerFactory(private val owner: GalleryPickerFragment, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GalleryImagePickerController(owner)
        1 -> GalleryCategoryController(owner)
        else -> PermissionRequester(owner.requireActivity())
    }
}
