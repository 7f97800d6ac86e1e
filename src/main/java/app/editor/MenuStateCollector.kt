package app.editor

import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.EditorMenuView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a menu state in the editor's [menu]: [variant] 0 takes the applied adjustment into the
 * adjust menu, 1 the configured tools into the tools list.
 */
class MenuStateCollector(
    private val menu: EditorMenuView,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> menu.menuAdjust.setAdjustState(value as AdjustState?)
            else -> menu.setAllTools(value as List<*>)
        }
    }
}
