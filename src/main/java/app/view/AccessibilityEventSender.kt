/*
 * Handles its argument in one of two ways, picked by mode. Mode 0 passes an accessibility event to
 * the parent of the delegate's view and returns the parent's result. Any other mode acts only on
 * an attached layout node: it runs a SwitchLambda under snapshot read observation, keyed by the
 * node and using the delegate's measureCallback, and then returns Unit.
 */
package app.view

import android.view.accessibility.AccessibilityEvent
import app.editor.SwitchLambda

internal class AccessibilityEventSender(
    private val javaClass: AccessibilityDelegate,
    private val mode: Int
) :
    Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (this.mode) {
            0 -> {
                val accessibilityEvent = p0 as AccessibilityEvent
                val s = this.javaClass

                s.view.parent.requestSendAccessibilityEvent(s.view, accessibilityEvent)
            }

            else -> {
                val layoutNode = p0 as LayoutNode
                val delegate = this.javaClass

                if (layoutNode.isAttached()) {
                    val runner = delegate.view.snapshotObserver
                    val lambda = SwitchLambda(14, layoutNode, delegate)

                    runner.observeReads(layoutNode, delegate.measureCallback, lambda)
                }
                Unit
            }
        }
    }
}
