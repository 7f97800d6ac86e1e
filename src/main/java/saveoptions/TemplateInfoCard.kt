/*
 * Lays out the template option card. The template header sits on a surface with rounded top
 * corners tinted by containerColor. Below it are two feature lines, 8dp apart inside 16dp side
 * padding, followed by 16dp of bottom space.
 */
package saveoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ui.TitleWithIcon

/** Card content with the template header and two info lines. */
@Composable
fun ColumnScope.TemplateInfoCard(
    containerColor: Color,
    isSelected: Boolean,
    template: PassportTemplate?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = containerColor,
        ) {
            // The header gets only the selection flag and the template, because this card takes no
            // billing plan.
            TemplateInfoHeader(isSelected, template)
        }

        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()) {
            TitleWithIcon(stringResource(2132018629), null)
            Spacer(modifier = Modifier.height(8.dp))
            TitleWithIcon(stringResource(2132018064), null)
        }
        // The bottom space is 16dp here, while SaveResultsCard uses 8dp after its preview row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
