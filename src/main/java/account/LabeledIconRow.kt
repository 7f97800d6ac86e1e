/*
 * Draws one full-width row with padding: a caller-supplied icon, a semibold label that takes the
 * remaining width, and an extra trailing icon that appears only when showWarning is true.
 */
package account

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

@Composable
fun LabeledIconRow(
    @DrawableRes iconRes: Int,
    text: String,
    showWarning: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colors. The null contentDescription makes
        // accessibility services skip the icon, because the label already describes the row.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        // weight(1f) gives the label all the width left over between the icons, so the trailing
        // icon stays at the end.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (showWarning) {
            // This icon's drawable id is fixed. It is tinted by building a Color from
            // ColorPalette.onSurfaceVariant's value as a ULong.
            Icon(
                painter = painterResource(id = 2131231281),
                contentDescription = null,
                tint = Color(ColorPalette.onSurfaceVariant.toULong()),
            )
        }
    }
}
