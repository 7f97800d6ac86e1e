package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/**
 * A pressable node as its detach callback sees it: the [interactionSource] its presses go to and
 * the presses started there that have not ended yet ([pendingPresses]).
 */
interface InteractionTarget {
    val interactionSource: MutableInteractionSource
    val pendingPresses: MutableCollection<PressInteraction.Press>
}
