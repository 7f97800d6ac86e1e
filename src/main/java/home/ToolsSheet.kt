/*
 * Shows the tools in a modal bottom sheet as a scrolling column of service rows, with a row of two
 * buttons below it. Each tool row, the "all tools" button and the upgrade button call their own
 * callback. Dismissing the sheet calls onDismiss.
 */
package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.SnapService
import ixvelio.app.remove.R

/**
 * The home screen's tools sheet: every tool as a service row ([onToolClick]), then "all tools" ([onViewAllClick]) and
 * the upgrade button ([onPremiumClick], disabled while the home screen loads); dismissing it calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolsSheet(
    tools: List<SnapService>,
    isLoading: Boolean,
    onPremiumClick: () -> Unit,
    onViewAllClick: () -> Unit,
    onDismiss: () -> Unit,
    onToolClick: (SnapService) -> Unit,
) {
    // onDismiss is the only way out that this composable handles, so the caller must hide the
    // sheet there.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // A weight with fill false lets the list shrink to fit its content but not grow past the
        // space that is left, so a long list scrolls and keeps the button row on screen.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            // One row per tool, in list order. Each row gets full width, 16 dp side and 8 dp
            // vertical padding, and change flags of 0.
            items(tools) { tool ->
                kotlin.jvm.internal.l_2.serviceRow(
                    tool, onToolClick, Modifier.fillMaxWidth(), PaddingValues(horizontal = 16.dp, vertical = 8.dp), currentComposer, 0,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            TextButton(onClick = onViewAllClick) { Text(stringResource(R.string.editor_tab_tools)) }
            // The upgrade button cannot be tapped while isLoading is true; the other button is
            // always enabled.
            Button(onClick = onPremiumClick, enabled = !isLoading) { Text(stringResource(R.string.pro_preset_upgrade)) }
        }
    }
}
