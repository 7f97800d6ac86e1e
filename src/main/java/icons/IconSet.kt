package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The vector icon the home pieces show (the close cross). */
object IconSet {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Close
}
