package vectors

import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark vector (Icons.Filled.Check), built on first use and kept for every later one. */
object CheckIconCache {
    @JvmField
    var check: ImageVector? = null
}
