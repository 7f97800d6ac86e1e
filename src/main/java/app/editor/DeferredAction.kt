package app.editor

import ixvelio.app.remove.customview.BeforeAfterImageSlider

/**
 * A posted action chosen by [kind]. Kind 10: the before/after slider's delayed retry of
 * setImage for the result path in [arg], this time without another retry.
 */
class DeferredAction(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as BeforeAfterImageSlider).setImage(arg as String, false)
            else -> throw IllegalStateException("Unknown deferred action kind $kind")
        }
    }
}
