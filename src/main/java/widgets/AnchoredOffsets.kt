package widgets

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** The observable offset (NaN until first placed) and last velocity of an anchored draggable. */
class AnchoredOffsets {
    val offsetState: MutableFloatState = mutableFloatStateOf(Float.NaN)
    val velocityState: MutableFloatState = mutableFloatStateOf(0.0f)
}
