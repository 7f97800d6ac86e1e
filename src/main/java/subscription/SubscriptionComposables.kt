package subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composables.ComposableLambda
import ixvelio.app.remove.R

private val applyLabelBody: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.background_preview_apply))
}

/** The fixed composable lambdas of the background preview popup. */
object SubscriptionComposables {
    /** The label of the button that sets the background shown in the preview pager. */
    @JvmField
    val buttonContent: ComposableLambda = ComposableLambda(-1391617261, applyLabelBody, false)
}
