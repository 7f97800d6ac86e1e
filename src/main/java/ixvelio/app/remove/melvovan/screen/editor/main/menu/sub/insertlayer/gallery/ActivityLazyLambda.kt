/*
 * Called with no arguments, it returns the fragment's host activity for kind 0 and the fragment
 * itself for every other kind.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

class ActivityLazyLambda(private val owner: GalleryPickerFragment, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity()
        else -> owner
    }
}
