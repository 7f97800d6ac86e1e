package actionbuttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

/**
 * The confirm button of the passport home's country sheet: a filled button labelled "Confirm"
 * across [modifier]'s bounds. Its compiled form is [PrimaryActions.draw].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("primaryActionButton")
fun PrimaryActionButton(onClick: () -> Unit, modifier: Modifier? = Modifier) {
    Button(onClick = onClick, modifier = modifier ?: Modifier) {
        Text(stringResource(R.string.passport_country_confirm))
    }
}
