/*
 * Suspend block that shows a mask point's label in place of its icon for one second, then swaps
 * back to the icon.
 */
package ixvelio.app.remove.screen.selective

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MaskPointHintCoroutine(
    private val maskPointView: MaskPointView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        maskPointView.binding.label.visibility = View.VISIBLE
        maskPointView.binding.icon.visibility = View.GONE
        // If the block is cancelled here, as setMaskPointText does before relaunching, the swap
        // back is skipped and the next run restores the icon.
        delay(1000L)
        maskPointView.binding.label.visibility = View.GONE
        maskPointView.binding.icon.visibility = View.VISIBLE
    }
}
