package x0

import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathNode.Close under its obfuscated name; [c] is the close node (see vector.PathClose). */
object j_2 {
    @JvmField
    val c: PathNode = vector.PathClose.instance
}
