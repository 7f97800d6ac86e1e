package home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.passport.ui.PremiumPlanNavigator
import app.ui.HomeUiState
import app.ui.OnboardingViewModel
import ixvelio.app.remove.R

/**
 * The notice at the bottom of the home for users who are not premium: the config's text, a button
 * that opens the premium plans and a close button. Once the home is scrolled the text keeps to one
 * line, so the notice covers less of the content.
 */
@Composable
fun HomeBottomNotice(
    uiState: HomeUiState,
    viewModel: OnboardingViewModel,
    scrollState: ScrollState,
    context: Context,
) {
    val notice = uiState.bottomNotice ?: return
    val compact = scrollState.value > 0
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                notice,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                maxLines = if (compact) 1 else 3,
                overflow = TextOverflow.Ellipsis,
            )
            TextButton(onClick = {
                context.startActivity(PremiumPlanNavigator.createIntent(context, "home_bottom_notice"))
            }) {
                Text(stringResource(R.string.home_bottom_notice_action))
            }
            IconButton(onClick = { viewModel.clearBottomNotice() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
