package ixvelio.app.remove.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/** A seek bar that moves only when dragged from its thumb: a touch elsewhere on the track is ignored. */
class UnSeekableSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs) {
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val bounds = thumb?.bounds
            val x = event.x - paddingLeft + thumbOffset
            dragging = bounds != null && x >= bounds.left - bounds.width() && x <= bounds.right + bounds.width()
        }
        if (!dragging) return false
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            val handled = super.onTouchEvent(event)
            dragging = false
            return handled
        }
        return super.onTouchEvent(event)
    }
}
