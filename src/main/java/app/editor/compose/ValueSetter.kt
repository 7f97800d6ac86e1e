package app.editor.compose

import androidx.compose.runtime.MutableFloatState

/**
 * The per-frame block of an `animate` call: writes each animated value to [state]. [step] tells
 * which step of the animation it belongs to (0 shrinking, 1 growing back); both write alike.
 */
class ValueSetter(
    private val state: MutableFloatState,
    private val step: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.floatValue = value
    }
}
