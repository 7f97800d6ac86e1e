package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.media3.common.Player

/**
 * What a LifecycleStartEffect that created a player returns: when the owner stops or the effect
 * leaves composition, the player held in [playerState] is released and the state cleared, so a
 * restart builds a new one. [kind] is the slot the compiled effect created it from.
 */
class StopEffectResult(
    @JvmField val scope: LifecycleStartStopEffectScope,
    @JvmField val playerState: MutableState<Any?>,
    @JvmField val kind: Int,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        (playerState.value as Player?)?.release()
        playerState.value = null
    }
}
