package gesture

import android.view.MotionEvent

/** Pointer-change tests and motion-event dispatch of the view interop. */
object PointerUtils {
    @JvmStatic
    fun changedToDown(change: PointerChange): Boolean = !change.isConsumed() && !change.previousPressed && change.pressed

    @JvmStatic
    fun changedToUp(change: PointerChange): Boolean = !change.isConsumed() && change.previousPressed && !change.pressed

    /**
     * Hands [event]'s motion event to [handler], moved into the view's space by the packed root
     * [offset] (x in the high, y in the low 32 bits); [cancel] sends it as ACTION_CANCEL.
     */
    @JvmStatic
    fun dispatchMotionEvent(event: PointerEvent, offset: Long, handler: (MotionEvent) -> Unit, cancel: Boolean) {
        val source = event.motionEvent ?: return
        val copy = MotionEvent.obtain(source)
        if (cancel) copy.action = MotionEvent.ACTION_CANCEL
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        copy.offsetLocation(-x, -y)
        handler(copy)
        copy.recycle()
    }
}
