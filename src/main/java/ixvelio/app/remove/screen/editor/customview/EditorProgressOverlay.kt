/*
 * Builds a dimmed cover with a centered spinner above a cancel label, all in code. Taps on the
 * cancel label do nothing until setOnCancelClickListener wires an action.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Covers the editor while a long AI job runs, with a cancel button. */
class EditorProgressOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val cancelButton: TextView

    init {
        // Alpha 160 of 255 on black dims the editor while leaving it faintly visible.
        setBackgroundColor(Color.argb(160, 0, 0, 0))
        // Being clickable makes the overlay consume touches, so taps never reach the editor
        // underneath while it shows.
        isClickable = true
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        column.addView(ProgressBar(context))
        cancelButton = TextView(context).apply {
            setText(android.R.string.cancel)
            setTextColor(Color.WHITE)
            // Converts 12 dp to pixels; at density 2.0 that is 24 px on every side.
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        column.addView(cancelButton)
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Replaces any earlier cancel action, and whatever the lambda returns is ignored.
     */
    fun setOnCancelClickListener(onCancel: () -> Any?) {
        cancelButton.setOnClickListener { onCancel() }
    }
}
