package ixvelio.app.remove.screen.editor.customview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.editor.listeners.ViewActionListener
import ixvelio.app.remove.R

/**
 * Progress of an AI effect being applied: a bar that moves to each reported value and an action
 * (cancel) button. [onActionClick] runs on the button; [onAnimationComplete] runs once the bar has
 * moved to 100.
 */
class AiEffectProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        progress = 0
    }
    private val actionButton = TextView(context).apply {
        setText(R.string.cancel)
        gravity = Gravity.CENTER
    }

    /** Runs when the action button is tapped. */
    var onActionClick: (() -> Unit)? = null

    /** Runs when the bar has finished moving to 100. */
    var onAnimationComplete: (() -> Unit)? = null

    private var progressAnimator: ObjectAnimator? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        actionButton.setOnClickListener(ViewActionListener(this, 25))
    }

    /** Moves the bar to [value] (0 to 100); reaching 100 runs [onAnimationComplete] at the end of the move. */
    fun setProgress(value: Int) {
        val target = value.coerceIn(0, 100)
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, target).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addListener(AiEffectProgressAnimatorListener(target, this@AiEffectProgressView))
            start()
        }
    }

    /** Puts the bar back to 0 for the next effect. */
    fun reset() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        progressBar.progress = 0
    }
}
