package app.gesture3

import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.e_2
import kotlin.math.sqrt
import ixvelio.app.remove.customview.layer.Vector2D

/**
 * Tracks two touch pointers and their focus point, span, scale and pressure.
 */
class MultiTouchTracker(val listener: e_2) {

    /**
     * Set only from the return value of listener.I and cleared by reset; it decides which branch
     * of onTouch handles an event.
     */
    var started = false

    /** Whether a two-finger gesture is running (the listener accepted its start). */
    val isStarted: Boolean
        get() = started
    /**
     * Copy of the event the current pair was first seen in, or of a later event that replaced it
     * as baseline; updateVectors measures start spans and start pressure from it. The tracker owns
     * this copy, recycling it before each replacement and in reset.
     */
    var initialEvent: MotionEvent? = null
    /**
     * Copy of the latest event passed to updateVectors, recycled before each replacement and in
     * reset.
     */
    var lastEvent: MotionEvent? = null

    /**
     * Midpoint of the two tracked pointers in the latest event; when the pair ends on one finger,
     * onTouch sets it to that finger's position instead.
     */
    var focusX: Float = 0.toFloat()
    var focusY: Float = 0.toFloat()
    /**
     * Offset from primary to secondary pointer, split into x and y: startSpan in initialEvent,
     * currentSpan in the latest event.
     */
    var startSpanX: Float = 0.toFloat()
    var startSpanY: Float = 0.toFloat()
    var currentSpanX: Float = 0.toFloat()
    var currentSpanY: Float = 0.toFloat()
    /**
     * Lengths of the current and start offsets; updateVectors sets both to -1 so the next read of
     * scale recomputes them.
     */
    var currentSpan: Float = 0.toFloat()
    var initialSpan: Float = 0.toFloat()
    /**
     * Ratio of current to start pointer distance, cached until updateVectors marks it stale with
     * -1. Example: a start offset of (3, 4) has length 5 and a current offset of (6, 8) has length
     * 10, giving 2.0.
     */
    var scale: Float = 0.toFloat()
            get() {
                if (field == -1f) {
                    if (currentSpan == -1f) {
                        currentSpan = sqrt(currentSpanY * currentSpanY + currentSpanX * currentSpanX)
                    }
                    if (initialSpan == -1f) {
                        initialSpan = sqrt(startSpanY * startSpanY + startSpanX * startSpanX)
                    }
                    field = currentSpan / initialSpan
                }
                return field
            }
    /**
     * Sums of both tracked pointers' pressures, in the latest event and in initialEvent; their
     * ratio decides whether H is called on a move.
     */
    var currentPressure: Float = 0.toFloat()
    var startPressure: Float = 0.toFloat()
    /**
     * Set when a tracked pointer is missing from an event; onTouch then ignores everything until
     * ACTION_DOWN resets it.
     */
    var invalid = false
    /**
     * Ids, not indices, of the two tracked pointers; reset sets both to -1.
     */
    var primaryPointerId: Int = 0
    var secondaryPointerId: Int = 0
    /**
     * Decides which pointer is kept when a third finger lands during a gesture: true keeps
     * primaryPointerId, false makes the old secondary the primary. It is set true on ACTION_DOWN
     * and when a lifted pointer hands over primary, and false once a pair forms.
     */
    var isFirstPrimary = false

    /**
     * Current primary-to-secondary offset, zeroed at the start of each updateVectors call.
     */
    val spanVector = Vector2D()

    fun onTouch(event: MotionEvent, container: View) {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset runs before the invalid check, so a fresh touch sequence always clears an
            // earlier invalid state.
            reset()
        }

        if (invalid) {
            return
        }

        if (!started) {
            // not in progress
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    primaryPointerId = event.getPointerId(0)
                    isFirstPrimary = true
                }
                MotionEvent.ACTION_UP -> reset()
                // Second finger: the new pointer becomes secondary. If the recorded primary is
                // gone or is that same pointer (for example -1 after reset), the first other
                // pointer in the event becomes primary.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // add pointer
                    initialEvent?.recycle()
                    initialEvent = MotionEvent.obtain(event)
                    val actionIndex = event.actionIndex
                    val oldIndex = event.findPointerIndex(primaryPointerId)
                    // the new pointer becomes the secondary pointer
                    secondaryPointerId = event.getPointerId(actionIndex)
                    val pId = secondaryPointerId
                    if (oldIndex < 0 || oldIndex == actionIndex) {
                        primaryPointerId = event.getPointerId(findOtherPointerIndex(pId, -1, event))
                    }
                    isFirstPrimary = false
                    updateVectors(event, container)
                    started = listener.I(container, this)
                }
            }
        } else {
            // currently in progress
            when (action) {
                // Another finger lands during a gesture: J is called for the current pair, then a
                // new pair forms with the new finger as secondary. Example: A down then B down
                // gives the pair (A, B); C down while isFirstPrimary is false gives (B, C).
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // end the current gesture and start a new one with the added pointer
                    listener.J(container, this)

                    // Saved first because reset sets both ids to -1.
                    val oldPrimary = primaryPointerId
                    val oldSecondary = secondaryPointerId

                    reset()
                    initialEvent = MotionEvent.obtain(event)
                    // the new pointer becomes the secondary pointer
                    if (isFirstPrimary) {
                        primaryPointerId = oldPrimary
                        secondaryPointerId = event.getPointerId(event.actionIndex)
                        isFirstPrimary = false
                    } else {
                        primaryPointerId = oldSecondary
                        secondaryPointerId = event.getPointerId(event.actionIndex)
                    }
                    val actionIndex = event.findPointerIndex(primaryPointerId)
                    // Falls back to another pointer if the kept primary is not in this event or
                    // equals the new pointer.
                    if (actionIndex < 0 || primaryPointerId == secondaryPointerId) {
                        primaryPointerId = event.getPointerId(findOtherPointerIndex(secondaryPointerId, -1, event))
                    }
                    updateVectors(event, container)
                    started = listener.I(container, this)
                }
                MotionEvent.ACTION_MOVE -> {
                    // continue the gesture
                    updateVectors(event, container)
                    // With float division, a start pressure of zero gives Infinity when the
                    // current sum is positive, which passes, and NaN when both are zero, which
                    // fails. Example: a start of 1.0 and a current of 0.6 give 0.6, so H is not
                    // called.
                    if (currentPressure / startPressure > 0.67f) {
                        // When H returns true, this event becomes the new baseline, so later spans
                        // and scale are measured against it.
                        if (listener.H(container, this)) {
                            // restart the comparison from this event
                            initialEvent?.recycle()
                            initialEvent = MotionEvent.obtain(event)
                        }

                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    listener.J(container, this)
                    reset()
                }
                // The last finger going up clears state without calling J.
                MotionEvent.ACTION_UP -> reset()
                // During ACTION_POINTER_UP the leaving pointer is still in the event and counted
                // in pointerCount, so its index has to be skipped explicitly when a replacement is
                // searched for.
                MotionEvent.ACTION_POINTER_UP -> {
                    // one pointer is removed, keep tracking with the remaining pointers
                    val pCount = event.pointerCount
                    val oldIndex = event.actionIndex
                    val oldId = event.getPointerId(oldIndex)
                    var endGesture = false

                    if (pCount > 2) {
                        // one of three or more pointers is removed
                        if (oldId == primaryPointerId) {
                            // A replacement for a lifted primary must differ from both the
                            // secondary and the lifted pointer; the pair then goes on with the new
                            // primary after J and a fresh call to I.
                            val newIndex = findOtherPointerIndex(secondaryPointerId, oldIndex, event)
                            if (newIndex >= 0) {
                                listener.J(container, this)
                                primaryPointerId = event.getPointerId(newIndex)
                                isFirstPrimary = true
                                initialEvent?.recycle()
                                initialEvent = MotionEvent.obtain(event)
                                updateVectors(event, container)
                                started = listener.I(container, this)
                            } else {
                                endGesture = true
                            }
                        } else if (oldId == secondaryPointerId) {
                            val newIndex = findOtherPointerIndex(primaryPointerId, oldIndex, event)
                            if (newIndex >= 0) {
                                listener.J(container, this)
                                secondaryPointerId = event.getPointerId(newIndex)
                                isFirstPrimary = false
                                initialEvent?.recycle()
                                initialEvent = MotionEvent.obtain(event)
                                updateVectors(event, container)
                                started = listener.I(container, this)
                            } else {
                                endGesture = true
                            }
                        }
                        // Whichever pointer left, the baseline moves to this event, so spans are
                        // measured from here on.
                        if (initialEvent != null) {
                            initialEvent!!.recycle()
                        }
                        initialEvent = MotionEvent.obtain(event)
                        updateVectors(event, container)

                    } else {
                        // With exactly two pointers down, lifting either one ends the pair.
                        endGesture = true
                    }
                    if (endGesture) {
                        // only one pointer of the pair is left, end the gesture on it
                        updateVectors(event, container)
                        // Holds the id, not the index, of the pointer that stays down.
                        val primaryIndex = if (oldId == primaryPointerId) secondaryPointerId else primaryPointerId
                        val remIndex = event.findPointerIndex(primaryIndex)
                        focusX = event.getX(remIndex)
                        focusY = event.getY(remIndex)
                        listener.J(container, this)
                        reset()
                        // Kept after reset so that a later ACTION_POINTER_DOWN, handled in the
                        // idle branch, pairs the remaining finger as primary with the new one.
                        primaryPointerId = primaryIndex
                        isFirstPrimary = true
                    }
                }
            }
        }
    }

    /**
     * Recycles both owned event copies and clears the pair ids, started and invalid;
     * isFirstPrimary and the measured values are left as they are.
     */
    fun reset() {
        if (initialEvent != null) {
            initialEvent!!.recycle()
        }
        initialEvent = null
        if (lastEvent != null) {
            lastEvent!!.recycle()
        }
        lastEvent = null
        started = false
        primaryPointerId = -1
        secondaryPointerId = -1
        invalid = false
    }

    /**
     * Stores a copy of event as lastEvent. When a baseline exists, it also fills spans, focus and
     * pressures from the tracked pointers in both events.
     */
    fun updateVectors(event: MotionEvent, container: View) {
        if (lastEvent != null) {
            lastEvent!!.recycle()
        }
        lastEvent = MotionEvent.obtain(event)
        // Marks the lengths and scale stale before anything else, so even an early return leaves
        // scale to be recomputed.
        currentSpan = -1f
        initialSpan = -1f
        scale = initialSpan
        spanVector.set(0f, 0f)

        // Without a baseline, only lastEvent and the stale markers change.
        val initialEvent = this.initialEvent ?: return

        val primaryIndex1 = initialEvent.findPointerIndex(primaryPointerId)
        val secondaryIndex1 = initialEvent.findPointerIndex(secondaryPointerId)
        val primaryIndex2 = event.findPointerIndex(primaryPointerId)
        val secondaryIndex2 = event.findPointerIndex(secondaryPointerId)
        // findPointerIndex returns -1 for an id that is not in the event.
        if (primaryIndex1 < 0 || secondaryIndex1 < 0 || primaryIndex2 < 0 || secondaryIndex2 < 0) {
            // one of the tracked pointers is missing from an event
            invalid = true
            val trace = Throwable()
            if (started) {
                listener.J(container, this)
            }
            return
        }
        val primaryX1 = initialEvent.getX(primaryIndex1)
        val primaryY1 = initialEvent.getY(primaryIndex1)
        val secondaryX1 = initialEvent.getX(secondaryIndex1)
        val secondaryY1 = initialEvent.getY(secondaryIndex1)
        val primaryX2 = event.getX(primaryIndex2)
        val primaryY2 = event.getY(primaryIndex2)
        val secondaryX2 = event.getX(secondaryIndex2)
        val secondaryY2 = event.getY(secondaryIndex2)

        spanVector.set(secondaryX2 - primaryX2, secondaryY2 - primaryY2)
        startSpanX = secondaryX1 - primaryX1
        startSpanY = secondaryY1 - primaryY1
        currentSpanX = secondaryX2 - primaryX2
        currentSpanY = secondaryY2 - primaryY2

        // Example: a primary at (100, 200) and a secondary at (300, 400) give the offset (200,
        // 200) and the focus (200, 300).
        focusX = primaryX2 + spanVector.x * .5f
        focusY = primaryY2 + spanVector.y * .5f

        val vSpan = event.eventTime - initialEvent.eventTime

        currentPressure = event.getPressure(primaryIndex2) + event.getPressure(secondaryIndex2)
        startPressure = initialEvent.getPressure(primaryIndex1) + initialEvent.getPressure(secondaryIndex1)

    }

    companion object {

        /**
         * Returns the first index that is neither skippedIndex nor the index of skippedId, or -1
         * if there is none. Example: with two pointers, skippedId at index 1 and skippedIndex -1
         * give 0; if skippedIndex is also 0, the result is -1.
         */
        @JvmStatic
        fun findOtherPointerIndex(skippedId: Int, skippedIndex: Int, event: MotionEvent): Int {
            val pCount = event.pointerCount
            val skipIndex = event.findPointerIndex(skippedId)
            for (i in 0 until pCount) {
                if (i != skippedIndex && i != skipIndex) {
                    return i
                }
            }
            return -1
        }
    }
}
