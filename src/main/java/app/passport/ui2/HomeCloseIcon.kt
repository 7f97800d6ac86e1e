package app.passport.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composables.ComposableLambda
import ixvelio.app.remove.R

private val closeIconBody: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_close))
}

/** The close icon of the passport home's country sheet, in the content color of its icon button. */
val homeCloseIcon: ComposableLambda = ComposableLambda(-1654290113, closeIconBody, false)
