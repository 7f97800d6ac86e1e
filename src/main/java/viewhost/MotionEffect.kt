package viewhost

import android.view.View
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * The player surface's effect: while it runs, [player] renders into [view] ([attach]); when it
 * leaves the composition the view is let go again ([detach]). The trailing continuation argument
 * of the compiled form is unused.
 */
class MotionEffect(
    private val player: Player?,
    private val view: View,
    private val attach: (Player, View) -> Unit,
    private val detach: (Player, View) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = player ?: return
        attach(player, view)
        try {
            awaitCancellation()
        } finally {
            detach(player, view)
        }
    }
}
