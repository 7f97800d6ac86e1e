package adapters

import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMenuImageItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMenuTextItemModel

/**
 * Hands a value on to [callback]; [kind] 3 (a row swiped out of the layer list) hands on the layer
 * item of the swiped image or text row, kind 2 (a colour picked) the value as it is.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> callback(
            when (value) {
                is EditorMenuImageItemModel -> value.item
                is EditorMenuTextItemModel -> value.item
                else -> value
            }
        )
        else -> callback(value)
    }
}
