/*
 * Builds the back-arrow content once, when the object first loads, and hands every caller the same
 * wrapped lambda.
 */
package picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import composables.ComposableLambda

/** The picker top bar's navigation icon (back arrow). */
object PickerBarIcons {
    /**
     * Has no content description, so accessibility services pass over the icon.
     */
    private val content: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    @JvmField
    val icon = ComposableLambda(1873519203, content, false)
}
