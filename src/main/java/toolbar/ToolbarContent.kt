/*
 * Holds the support screen's top bar content as two fixed composable lambdas, each built once and
 * wrapped in a ComposableLambda that callers read through a @JvmField.
 */
package toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composables.ComposableLambda
import ixvelio.app.remove.R

/** The support screen's top bar pieces: its back arrow and its title. */
object ToolbarContent {
    private val backArrow: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    /**
     * The title is looked up through stringResource each time it composes, not once when the
     * object is built, so it follows the current configuration.
     */
    private val titleText: @Composable () -> Unit = { Text(stringResource(R.string.support_title)) }

    @JvmField
    val navigationIcon = ComposableLambda(-1967466357, backArrow, false)

    @JvmField
    val title = ComposableLambda(1216283662, titleText, false)
}
