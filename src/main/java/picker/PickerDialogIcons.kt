/*
 * Builds the close-cross content once, when the object first loads, and hands every caller the
 * same wrapped lambda.
 */
package picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import composables.ComposableLambda

/** The picker dialog's navigation icon (close cross). */
object PickerDialogIcons {
    /**
     * Drawn without a content description.
     */
    private val content: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }

    @JvmField
    val icon = ComposableLambda(-1289544715, content, false)
}
