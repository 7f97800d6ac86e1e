package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * The home's two main buttons side by side: start editing (a photo from the gallery) and ask the
 * AI assistant. While the home is still loading its tools both are disabled and the first shows a
 * spinner.
 */
@Composable
fun MainActionButtons(
    isLoading: Boolean,
    onMainButtonClick: () -> Unit,
    onAiAssistClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(
            onClick = onMainButtonClick,
            enabled = !isLoading,
            modifier = Modifier.weight(1f).height(52.dp),
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(stringResource(R.string.services_sheet_start_editing))
            }
        }
        OutlinedButton(
            onClick = onAiAssistClick,
            enabled = !isLoading,
            modifier = Modifier.weight(1f).height(52.dp),
        ) {
            Text(stringResource(R.string.services_sheet_ai_assistant))
        }
    }
}
