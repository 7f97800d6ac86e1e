package W1

import androidx.customview.poolingcontainer.PoolingContainerListener

/** The pooling-container listeners kept in a view's tag. */
class ReleaseListenerHolder {
    @JvmField
    val listeners = ArrayList<PoolingContainerListener>()
}
