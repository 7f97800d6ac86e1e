package motion

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy

/** Compose's AnimationStateKt helpers in their compiled form. */
object AnimationStates {
    /**
     * `state.copy(value, velocity)`; [mask] bit 2 set means the velocity was not given and the
     * state's own is kept (bits 4, 8 and 16 likewise keep its frame times and running flag).
     */
    @JvmStatic
    fun copy(
        state: AnimationState<Float, AnimationVector1D>,
        value: Float,
        velocity: Float,
        mask: Int,
    ): AnimationState<Float, AnimationVector1D> = state.copy(
        value = value,
        velocity = if (mask and 2 != 0) state.velocity else velocity,
    )
}
