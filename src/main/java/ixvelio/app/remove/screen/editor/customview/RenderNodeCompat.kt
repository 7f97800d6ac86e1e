package ixvelio.app.remove.screen.editor.customview

import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.os.Build
import androidx.annotation.RequiresApi

/** RenderNode calls newer than the minimum API, kept apart so older devices never load them. */
@RequiresApi(Build.VERSION_CODES.Q)
object RenderNodeCompat {

    /** Sets (or, with null, clears) the node's render effect; render effects exist from API 31. */
    @JvmStatic
    fun setEffect(node: RenderNode, effect: RenderEffect?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            node.setRenderEffect(effect)
        }
    }
}
