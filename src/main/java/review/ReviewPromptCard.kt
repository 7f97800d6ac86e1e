/*
 * Draws a full-width rounded card with a title, a message and two buttons, later and rate. Both
 * clicks go straight to the caller's lambdas, and the card keeps no state of its own, so whether
 * it is shown at all is up to the caller.
 */
package review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * The card that asks for a store review: [onDismiss] closes it, [onRate] closes it and opens the
 * store's review page.
 */
@Composable
fun ReviewPromptCard(
    onDismiss: () -> Unit,
    onRate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain and full width is added after it; the 16dp
    // corner radius is fixed.
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.home_review_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.home_review_message), style = MaterialTheme.typography.bodyMedium)
            // spacedBy with Alignment.End puts an 8dp gap between the buttons and packs them
            // against the end edge, which is the right edge in left-to-right layouts.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End),
            ) {
                // Later is placed before rate, so the filled rate button ends up at the edge.
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.home_review_later)) }
                Button(onClick = onRate) { Text(stringResource(R.string.home_review_rate)) }
            }
        }
    }
}
