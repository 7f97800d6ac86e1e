/*
 * Supplies the owner for a view model lookup: the hosting activity when i is 0, otherwise the
 * fragment itself.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

internal class RequireActivityProvider(private val fragment: GraphicFragment, private val i: Int) : (() -> Any) {

    override fun invoke(): Any {
        return when (i) {
            0 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
