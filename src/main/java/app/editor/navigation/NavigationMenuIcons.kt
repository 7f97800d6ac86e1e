/*
 * Holds one shared close-cross icon for panel top bars, built once when the object is first
 * loaded.
 */
package app.editor.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import composables.ComposableLambda

/** A panel top bar's close icon (close cross). */
object NavigationMenuIcons {
    /**
     * The icon carries no content description of its own.
     */
    private val content: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }

    @JvmField
    val icon = ComposableLambda(-356721954, content, false)
}
