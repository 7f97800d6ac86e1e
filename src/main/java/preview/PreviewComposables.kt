package preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composables.ComposableLambda
import ixvelio.app.remove.R

private val selectLabelBody: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.asset_preview_select))
}

/** The fixed composable lambdas of the asset preview popup. */
object PreviewComposables {
    /** The label of the button that picks the asset shown in the preview pager. */
    @JvmField
    val buttonContent: ComposableLambda = ComposableLambda(-1391617260, selectLabelBody, false)
}
