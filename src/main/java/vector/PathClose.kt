package vector

import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathNode.Close, under the name its callers read it by. */
object PathClose {
    @JvmField
    val instance: PathNode = PathNode.Close
}
