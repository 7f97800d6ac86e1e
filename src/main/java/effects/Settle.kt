package effects

import androidx.compose.foundation.interaction.PressInteraction
import interaction.InteractionTarget

/**
 * Ends every press [target] still has pending with a cancel on its interaction source (without
 * suspending), so indications do not stay pressed once the node goes away.
 */
fun settle(target: InteractionTarget) {
    val source = target.interactionSource
    target.pendingPresses.forEach { source.tryEmit(PressInteraction.Cancel(it)) }
    target.pendingPresses.clear()
}
