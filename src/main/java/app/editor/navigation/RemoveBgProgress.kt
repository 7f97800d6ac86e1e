/*
 * Shows the background-removal progress of the picked photos with Compose. screen collects the
 * view model's uiState and redraws on each new value, while content draws a state it is handed;
 * both pass through RemoveBgProgressContent. That layout stacks a title row with a close button, a
 * spinner while isProcessing holds, one AssetProgressRow per asset in list order, and an error
 * note when hasError holds.
 */
package app.editor.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import lambdas.invokeComposable

/**
 * The background-removal progress of the picked photos: one row per photo with its state, a
 * spinner while processing runs, a note when a photo failed, and a close button.
 */
object RemoveBgProgress {

    /** The progress of [viewModel]'s removal state; [onClose] leaves it. [modifier] null means Modifier. */
    @JvmStatic
    fun screen(viewModel: EditorViewModel, onClose: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            // collectAsState with no initial value reads the flow's current value first, so the
            // first frame already has a state, and each later value recomposes this block.
            val state by viewModel.uiState.collectAsState()
            RemoveBgProgressContent(state, onClose, modifier ?: Modifier)
        }
    }

    /** The progress of [state]; [onClose] leaves it. [modifier] null means Modifier. */
    @JvmStatic
    fun content(state: RemoveBgUiState, onClose: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            RemoveBgProgressContent(state, onClose, modifier ?: Modifier)
        }
    }
}

@Composable
private fun RemoveBgProgressContent(state: RemoveBgUiState, onClose: () -> Any?, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the close button leaves, which keeps the
            // button at the row's end.
            Text(
                text = stringResource(R.string.remove_bg_progress_title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            // onClose returns Any?, so it is wrapped to fit onClick's Unit-returning type.
            IconButton(onClick = { onClose() }) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_close))
            }
        }
        if (state.isProcessing) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The index is passed on only for the numbered label of a photo without a name.
            itemsIndexed(state.assetsProcessing) { index, item ->
                AssetProgressRow(index, item)
            }
        }
        // The error note does not depend on isProcessing, so it can show beside the spinner.
        if (state.hasError) {
            Text(
                text = stringResource(R.string.remove_bg_progress_error),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** One photo: its number and whether its background is removed, failed or still being removed. */
@Composable
private fun AssetProgressRow(index: Int, item: AssetProcessingState) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A nameless photo is numbered from 1: the first item, index 0, shows the item string
        // formatted with 1.
        Text(
            text = item.asset.name ?: stringResource(R.string.remove_bg_progress_item, index + 1),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )
        // The first true branch wins, so a photo that failed shows as failed even if image data
        // came back, and a photo with needsRemoveBg false shows as done without any data; only the
        // rest show the spinner and waiting text.
        when {
            item.status is Failed || item.error != null ->
                Text(text = stringResource(R.string.remove_bg_progress_failed), color = MaterialTheme.colorScheme.error)
            item.removedImageData != null || !item.needsRemoveBg ->
                Text(text = stringResource(R.string.remove_bg_progress_done))
            else -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                Text(text = stringResource(R.string.remove_bg_progress_waiting))
            }
        }
    }
}
