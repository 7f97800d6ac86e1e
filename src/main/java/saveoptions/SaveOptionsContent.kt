/*
 * Shows the Pro card above the free card, each wrapped in a clickable column. A tap writes the
 * chosen option into the view model's state flow, and the collected state recomposes both cards
 * with the new selection. Exactly one card is selected at any time, because the free card's flag
 * is the negation of the Pro one.
 */
package saveoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The two save options of the sheet; tapping a card selects its option. */
@Composable
fun SaveOptionsContent(fragment: SaveOptionsDialogFragment) {
    // The fragment's own view model: same owner and key, so Koin hands back the same instance.
    val viewModel: SaveOptionsViewModel = fragment.getViewModel()
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        val proSelected = state.selectedOption == SaveOption.PRO
        // update swaps in a copy of the current state, so the plan and template loaded earlier are
        // kept and only the option changes.
        Column(
            modifier = Modifier.fillMaxWidth()
                .clickable { viewModel.uiState.update { it.copy(selectedOption = SaveOption.PRO) } }
        ) {
            // The Pro card gets an empty results list. Its container is light blue when selected
            // and grey otherwise; the free card below uses the same two colors the other way
            // round.
            SaveResultsCard(
                isSelected = proSelected,
                billingPlan = state.billingPlan,
                template = state.template,
                containerColor = if (proSelected) Color(0xFFE8F0FF) else Color(0xFFF5F5F5),
                results = emptyList(),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth()
                .clickable { viewModel.uiState.update { it.copy(selectedOption = SaveOption.FREE) } }
        ) {
            TemplateInfoCard(
                containerColor = if (!proSelected) Color(0xFFE8F0FF) else Color(0xFFF5F5F5),
                isSelected = !proSelected,
                template = state.template,
            )
        }
    }
}
