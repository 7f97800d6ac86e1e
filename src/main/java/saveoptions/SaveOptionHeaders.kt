/*
 * Draws the header rows of the two save option cards. Both use one layout: a radio mark, a
 * weighted title column and, on the Pro card only, a trailing price. Neither keeps state:
 * selection, plan and template all come from the caller, and a null template or size text just
 * drops the size line.
 */
package saveoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.BillingPlan
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** Header of the Pro card: its radio mark, title, the plan's price and the template's size. */
@Composable
fun SaveResultsHeader(isSelected: Boolean, billingPlan: BillingPlan?, template: PassportTemplate?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null, so the radio button takes no tap of its own and only shows isSelected.
        RadioButton(selected = isSelected, onClick = null)
        // weight(1f) gives the title column the space left over after the radio mark and the
        // price, which pushes the price to the end of the row.
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Text(stringResource(R.string.save_options_pro_title), fontWeight = FontWeight.Bold, fontSize = 16.sp)
            template?.sizeText?.let { Text(it, fontSize = 12.sp) }
        }
        // Without a plan loaded yet no price is shown.
        billingPlan?.let { Text(it.formattedPrice, fontWeight = FontWeight.Bold, fontSize = 14.sp) }
    }
}

/** Header of the free card: its radio mark, title and the template's size. */
@Composable
fun TemplateInfoHeader(isSelected: Boolean, template: PassportTemplate?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = isSelected, onClick = null)
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Text(stringResource(R.string.save_options_free_title), fontWeight = FontWeight.Bold, fontSize = 16.sp)
            template?.sizeText?.let { Text(it, fontSize = 12.sp) }
        }
    }
}
