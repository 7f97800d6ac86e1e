package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/**
 * What a disposable effect undoes when it leaves the composition; [kind] says what [target] is:
 * 2 is a media player, which is released.
 */
class DisposeResult(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            2 -> (target as Player).release()
            else -> (target as? AutoCloseable)?.close()
        }
    }
}
