/*
 * Wraps a composable that shows the platform's OK string in one ComposableLambda, built once when
 * the object loads and shared by every caller.
 */
package app.passport.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composables.ComposableLambda

/** The passport screens' confirm button label. */
object PassportButtons {
    private val content: @Composable () -> Unit = { Text(stringResource(android.R.string.ok)) }

    @JvmField
    val label = ComposableLambda(-808270215, content, false)
}
