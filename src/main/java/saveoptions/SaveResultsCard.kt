/*
 * Lays out the save-results option card. It has a header surface with rounded top corners tinted
 * by containerColor, a two-column block of four feature lines, a faint divider, and one row of
 * previews of the saved images. The header receives the selection flag, plan and template
 * unchanged. Each preview is loaded asynchronously from its saved URI.
 */
package saveoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.BillingPlan
import coil.compose.AsyncImage
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ui.TitleWithIcon

/** Card content for the option that saves the results, with a preview of every saved image. */
@Composable
fun ColumnScope.SaveResultsCard(
    isSelected: Boolean,
    billingPlan: BillingPlan?,
    template: PassportTemplate?,
    containerColor: Color,
    results: List<SaveImageResult>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = containerColor,
        ) {
            SaveResultsHeader(isSelected, billingPlan, template)
        }

        // Both columns use weight 1f, so each gets half of the width inside the 16dp side padding.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                TitleWithIcon(stringResource(2132017997), null)
                Spacer(modifier = Modifier.height(8.dp))
                TitleWithIcon(stringResource(2132017153), null)
            }
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                TitleWithIcon(stringResource(2132018679), null)
                Spacer(modifier = Modifier.height(8.dp))
                TitleWithIcon(stringResource(2132018680), null)
            }
        }

        // Black at 4% alpha gives a 1dp line that is barely visible against the card.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().height(1.dp),
            color = Color.Black.copy(alpha = 0.04f),
        )

        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()) {
            // Every image has weight 1f, so n results share the width equally after the gaps are
            // taken out. For example, three results get three equal slots with two 8dp gaps
            // between them. An empty list leaves the row with no content.
            results.forEachIndexed { index, result ->
                AsyncImage(
                    model = result.savedUri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
                // Gap between images, none after the last one
                if (index != results.size - 1) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
        // Adds bottom space below the preview row.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
