/*
 * Adapts AdjustMenuView.setAdjusts into a FlowCollector, so a flow of adjust lists can be
 * collected straight into the view.
 */
package app.editor

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

class AdjustsEmitter(
    private val adjustView: AdjustMenuView,
    private val variant: Int
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Each emitted value is cast to a list and passed to setAdjusts, so a value that is not a list
     * makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        adjustView.setAdjusts(value as List<Nothing>)
    }

    /**
     * Two collectors are equal only when the other is both a FlowCollector and a FunctionAdapter
     * and their function delegates compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * A new reference to setAdjusts on adjustView is built on each call, and both equals and
     * hashCode rely on it.
     */
    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(
            2, adjustView, AdjustMenuView::class.java, "setAdjusts",
            "setAdjusts(Ljava/util/List;)V", 4
        )
    }

    /**
     * Hashes through the same delegate as equals, so equal collectors share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
