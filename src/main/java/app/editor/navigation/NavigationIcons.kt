/*
 * Holds one shared back-arrow icon for screen top bars, built once when the object is first
 * loaded.
 */
package app.editor.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import composables.ComposableLambda

/** A screen top bar's navigation icon (back arrow). */
object NavigationIcons {
    /**
     * The icon has no content description of its own.
     */
    private val content: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    @JvmField
    val icon = ComposableLambda(611740876, content, false)
}
