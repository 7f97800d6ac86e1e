package composeext

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import helpers.NodeUpdates

/** Composer steps that compiled layouts inline. */
object ComposerExt {
    /** Stores the compound key hash and applies it to the new node (Updater.set of SetCompositeKeyHash). */
    fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Function2<*, *, *>) {
        NodeUpdates.applyKeyHash(key, composer, hash, block)
    }

    /** Ends a draw transformation block (DrawScope.withTransform): restores the canvas and the size it had. */
    @JvmStatic
    fun restoreDrawContext(context: DrawContext, previousSize: Size) {
        context.canvas.restore()
        context.size = previousSize
    }
}
