/*
 * Shows a back-arrow icon button from code that holds a Composer rather than composing, by running
 * the button's lambda inside one replace group.
 */
package helpers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import functions.ActionCallback

/** The top bar's back button, called with its composer first (kind 0 is the only kind). */
object AwaitAll {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(kind: Int, composer: Composer, onClick: ActionCallback, modifier: Modifier?) {
        // A null modifier falls back to the empty Modifier, and a tap calls onClick.
        val button: @Composable () -> Unit = {
            IconButton(onClick = { onClick() }, modifier = modifier ?: Modifier) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        // The key is offset by kind, so kind 0 gives -1174523410, and the group must be closed by
        // the endReplaceGroup below.
        composer.startReplaceGroup(-1174523410 + kind)
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
