/*
 * Stacks the sheet's action buttons 8 dp apart, with the filled button always first and the
 * outlined AI button only on request, each full width and 48 dp tall.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * The buttons under the services sheet's list: "Start editing", and below it the AI assistant
 * button when [showAiAssist] is set. Its compiled form is k6.c_2.e.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("servicesSheetButtons")
fun ServicesSheetButtons(
    showAiAssist: Boolean,
    onStartEditing: () -> Unit,
    onAiAssist: () -> Unit,
    modifier: Modifier? = Modifier,
) {
    // A null modifier falls back to a bare Modifier, so callers may pass null as well as leave it
    // out.
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onStartEditing, modifier = Modifier.fillMaxWidth().height(48.dp)) {
            Text(stringResource(R.string.services_sheet_start_editing))
        }
        // When false, the AI button is left out of composition entirely, so the column holds a
        // single button.
        if (showAiAssist) {
            OutlinedButton(onClick = onAiAssist, modifier = Modifier.fillMaxWidth().height(48.dp)) {
                Text(stringResource(R.string.services_sheet_ai_assistant))
            }
        }
    }
}
