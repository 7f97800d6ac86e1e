package app.editor

import ixvelio.app.remove.customview.BeforeAfterImageSlider

/**
 * A posted action chosen by [kind]. Kind 10: the before/after slider's delayed retry of
 * setImage for the result path in [arg], this time without another retry. Kind 16: the video
 * enhancer's note that its result ([arg]) was saved.
 */
class DeferredAction(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as BeforeAfterImageSlider).setImage(arg as String, false)
            // The enhanced video was saved to the gallery ([arg] its uri): the user is told.
            16 -> android.widget.Toast.makeText(target as android.content.Context, ixvelio.app.remove.R.string.video_enhancer_saved, android.widget.Toast.LENGTH_SHORT).show()
            else -> throw IllegalStateException("Unknown deferred action kind $kind")
        }
    }
}
