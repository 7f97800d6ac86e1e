/*
 * Draws a padded label. A check-circle icon sits in its own aligned box, and the given text is
 * centred in titleLarge style; both use the given color.
 */
package app.editor.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

class ServiceLabelContent(
    private val label: String,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        Box(androidx.compose.foundation.layout.d_2.a.padding(16.dp)) {
            Box(Modifier.align(k0.c_2.f), contentAlignment = k0.c_2.e) {
                // A null contentDescription leaves the icon without an accessibility description.
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    tint = color
                )
            }
            // The text is a sibling of the icon box inside the outer Box, so the two are stacked
            // in the same area rather than laid out in a row.
            Text(
                text = label,
                modifier = androidx.compose.foundation.layout.d_2.c.padding(horizontal = 16.dp),
                color = color,
                fontWeight = Y0.z_2.j,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
