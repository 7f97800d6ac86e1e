/*
 * Calling the object with a Composer and change flags runs its stored composable lambda, so it can
 * be passed wherever a (Composer, Int) function is expected. twoColumns is fixed at construction
 * and picks between the two layouts, and both layouts draw the same icon and label.
 */
package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.SnapService
import kotlin.jvm.internal.l_2

/**
 * The inside of a service card: the service's icon and short label, side by side when the cards
 * stand in two columns, the label under the icon otherwise.
 */
class ServiceCardContent(private val service: SnapService, private val twoColumns: Boolean) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if (twoColumns) {
            // Two-column cards fill their slot with 12 dp of side padding, keep 8 dp between the
            // icon and the label, and centre both vertically.
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon()
                // In either layout, the label stops at two lines.
                Text(stringResource(service.shortLabelRes), maxLines = 2)
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon()
                Text(stringResource(service.shortLabelRes), maxLines = 2)
            }
        }
    }

    @Composable
    private fun Icon() {
        // The icon is drawn at 32 dp by handing serviceIcon the current composer and 0 as its
        // change flags.
        l_2.serviceIcon(service, Modifier.size(32.dp), androidx.compose.runtime.currentComposer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
