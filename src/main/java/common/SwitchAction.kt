package common

import android.view.MotionEvent
import app.editor.databinding.BottomBarBinding
import gesture.DispatchState
import gesture.InteropFilter

/**
 * Motion-event step of the view interop, chosen by [kind]: kind 5 hands the event to the view and,
 * on a down event, records in the holder whether the view took the gesture.
 */
class SwitchAction(private val kind: Int, private val holder: BottomBarBinding, private val filter: InteropFilter) :
    (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            holder.secondary = if (filter.onTouchEvent(event)) DispatchState.Dispatching else DispatchState.NotDispatching
        } else {
            filter.onTouchEvent(event)
        }
    }
}
