package effects

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * What a text field's press effect returns: when it leaves the composition while a press is still
 * held in [pressedInteraction], that press is cancelled on [interactionSource] and forgotten.
 * [kind] is the slot the compiled effect created it from.
 */
class EffectHandle(
    @JvmField val kind: Int,
    @JvmField val pressedInteraction: MutableState<Any?>,
    @JvmField val interactionSource: MutableInteractionSource?,
) : DisposableEffectResult {
    override fun dispose() {
        val press = pressedInteraction.value as PressInteraction.Press?
        if (press != null) {
            interactionSource?.tryEmit(PressInteraction.Cancel(press))
            pressedInteraction.value = null
        }
    }
}
