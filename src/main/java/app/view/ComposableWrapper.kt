/*
 * Adapts a stored composable call to a two-argument function. The first argument is cast to o_2,
 * the second is ignored, and the function returns Unit. The constructor that was used sets mode.
 * Mode 0 passes the stored state and layout, together with content, to CompositionLocals.Content.
 * Mode 1 calls content.invokeWith on the two stored arguments.
 */
package app.view

import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import composable.ComposableLambda
import node.ComposeState

internal class ComposableWrapper : Function2<Any?, Any?, Any?> {
    private val mode: Int
    private val content: ComposableLambda
    private val changedFlags: Int
    /**
     * arg0 and arg1 hold the ComposeState and ComposeLayout in mode 0, and any two arguments for
     * content in mode 1.
     */
    private val arg0: Any?
    private val arg1: Any?

    constructor(state: ComposeState, layout: ComposeLayout, content: ComposableLambda, changedFlags: Int) {
        this.mode = 0
        this.content = content
        this.changedFlags = changedFlags
        this.arg0 = state
        this.arg1 = layout
    }

    constructor(content: ComposableLambda, arg0: Any?, arg1: Any?, changedFlags: Int) {
        this.mode = 1
        this.content = content
        this.changedFlags = changedFlags
        this.arg0 = arg0
        this.arg1 = arg1
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Here the 1 bit is ORed in before v_2.C is applied, whereas mode 1 below ORs it
                // into the result of v_2.C.
                val updatedChangedFlags = v_2.C(this.changedFlags or 1)

                CompositionLocals.Content(
                    this.arg0 as ComposeState,
                    this.arg1 as ComposeLayout,
                    this.content,
                    o as o_2,
                    updatedChangedFlags
                )

                return Unit
            }

            else -> {
                val updatedChangedFlags2 = v_2.C(this.changedFlags) or 1
                this.content.invokeWith(this.arg0, this.arg1, o as o_2, updatedChangedFlags2)

                return Unit
            }
        }
    }
}
