/*
 * Draws the picker's top bar from the shared picker UI state, taking the title from the current
 * service and handing the back press to the caller's onExit.
 */
package picker

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

/**
 * The picker's top bar (app.screen.SwitchableContent variant 1): the service's name as title, a
 * back button running [onExit], a divider below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SwitchableContent(uiState: State<PickerUiState>, onExit: () -> Unit) {
    Column {
        // The state is read inside the title slot, so the title follows the current service; while
        // no service is set, the title stays empty.
        TopAppBar(
            title = { uiState.value.service?.let { Text(stringResource(it.fullLabelRes)) } },
            navigationIcon = {
                IconButton(onClick = onExit) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        // Placed in the Column under the bar, the divider spans the full width.
        HorizontalDivider()
    }
}
