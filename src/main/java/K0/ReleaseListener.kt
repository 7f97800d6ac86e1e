package K0

import androidx.compose.ui.platform.AbstractComposeView
import androidx.customview.poolingcontainer.PoolingContainerListener

/** Disposes [owner]'s composition when its pooling container releases it. */
class ReleaseListener(@JvmField val owner: AbstractComposeView) : PoolingContainerListener {
    override fun onRelease() {
        owner.disposeComposition()
    }
}
