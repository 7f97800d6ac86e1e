/*
 * Renders a ServicesUiState as a modal sheet. isVisible is not read here, so showing or hiding the
 * sheet is left to whoever composes it. Taps and dismissal are only reported through the two
 * callbacks, never handled here.
 */
package services

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.SnapService
import ixvelio.app.remove.R

/** The home's services sheet: whether it is open and the services it lists, in order. */
data class ServicesUiState(
    val isVisible: Boolean = false,
    val services: List<SnapService> = emptyList(),
)

/**
 * The bottom sheet that lists every service of the home, each with its icon and full name; a tap
 * hands the service to [onServiceClick], and closing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesSheet(
    state: ServicesUiState,
    onServiceClick: (SnapService) -> Unit,
    onDismiss: () -> Unit,
) {
    /**
     * Called on a swipe down, a tap on the scrim or back; the sheet stays in composition until the
     * caller removes it.
     */
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The padding comes after verticalScroll, so the 24 dp bottom gap sits inside the scrolled
        // content and is reached at the list's end.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 24.dp),
        ) {
            Text(
                stringResource(R.string.home_services_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Rows follow the list's order; an empty list leaves only the title. clickable comes
            // before padding, so the padded area also takes the tap.
            state.services.forEach { service ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onServiceClick(service) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An iconRes of 0 marks a service without an icon, since 0 is never a valid
                    // resource id; the row then starts with the text.
                    if (service.iconRes != 0) {
                        // Decorative: the label beside it already names the service for
                        // accessibility.
                        Image(painterResource(service.iconRes), contentDescription = null, modifier = Modifier.size(28.dp))
                    }
                    Text(stringResource(service.fullLabelRes), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
