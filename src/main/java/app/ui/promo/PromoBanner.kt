/*
 * Builds the promo pieces as composables: a translucent rounded card showing a time string, two
 * one-row banners that pair a star image with offer text, and a centred label that shows an image
 * when the label is empty. The functions share no state. Each takes its text from its argument or
 * from string resources during composition, and none of them attaches click handlers.
 */
package app.ui.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.lightgray
import ixvelio.app.remove.R
import theme.orangeAccent
import theme.orangePrimary

class PromoBanner {

    @Composable
    fun getTimerBanner(
        time: String
    ) {
        // The time string is shown exactly as passed, with no formatting, in a card with 8dp
        // corners and a fixed container colour at 80 percent alpha.
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF252638).copy(alpha = 0.8f))
        ) {
            Text(text = time)
        }
    }

    @Composable
    fun getPromoBanner(
        label: String
    ) {
        // Places the star icon, the offer header, the caller's label and an arrowhead in one
        // full-width row with 16dp padding, all centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_stars),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // weight(1f) gives the header all the width left after the icon, label and arrow are
            // measured. This pushes the label and arrow to the end of the row, so a long header
            // wraps instead of squeezing them.
            Text(
                text = stringResource(R.string.magic_wand_header_offer),
                modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth().weight(1f),
                color = lightgray,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            // The label is drawn in orangePrimary and kept 8dp away from the arrow.
            Text(
                text = label, color = orangePrimary, style = MaterialTheme.typography.labelSmall,
                modifier =  Modifier.padding(end = 8.dp)
            )
            Icon(
                painterResource(R.drawable.ic_arrowhead),
                contentDescription = null, tint = orangeAccent
            )
        }
    }

    @Composable
    fun getMwoPromoBanner(
        label: String
    ) {
        // Unlike getPromoBanner, this row has no arrow and no weight, so the text takes only its
        // own width. The text formats resource 2132018671 with two arguments, the second being
        // label followed by seven spaces. The brush starts 100px above the top-left corner;
        // because its end is Offset.Infinite, Compose stretches it to the far corner of the text
        // bounds, so the gradient runs diagonally.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_stars),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // Offer text drawn with a vertical colour gradient
            Text(
                text = stringResource(2132018671, "Appsumo", label + "       "),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = lightgray,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium.copy(
                    brush = Brush.linearGradient(
                        0f to Color(0xFF0DFFFF),
                        0.41f to Color(0xFF0051EF),
                        1f to Color(0xFFA400BF),
                        start = Offset(0f, -100f),
                        end = Offset.Infinite
                    )
                )
            )
        }
    }

    @Composable
    fun getPromoLabel(
        label: String
    ) {
        // Fills all available space and centres its single child.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only a truly empty label shows the drawable with 16dp padding. A label made of
            // spaces is not empty, so it is still rendered as text.
            if (label.isNotEmpty()) {
                Text(
                    text = label,
                    color = lightgray,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            } else {
                Image(
                    painter = painterResource(2131230884),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }

}
