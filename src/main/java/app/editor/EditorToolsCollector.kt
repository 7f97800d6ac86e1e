/*
 * Forwards each emitted list to one EditorMenuView setter: setAllTools for kind 0,
 * setPortraitTools for any other kind. As a FunctionAdapter it exposes that setter as a bound
 * reference, and equals and hashCode both go through it. Two collectors therefore match when they
 * target the same setter of the same view.
 */
package app.editor

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.customview.EditorMenuView

class EditorToolsCollector(
    val kind: Int,
    val menuView: EditorMenuView,
) : FlowCollector<List<*>>, FunctionAdapter {

    /**
     * The setter runs in whatever context the flow is collected in; nothing here switches threads.
     */
    override suspend fun emit(value: List<*>) {
        when (this.kind) {
            0 -> menuView.setAllTools(value)
            else -> menuView.setPortraitTools(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (this.kind) {
            0 -> menuView::setAllTools
            else -> menuView::setPortraitTools
        }
    }

    // Two collectors are equal when they forward to the same view method
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Derived from the same delegate as equals, so collectors that are equal also share a
        // hash.
        return getFunctionDelegate().hashCode()
    }
}
