/*
 * Shows users without premium a tappable gradient banner with the premium sheet's title; a tap
 * starts the intent PremiumPlanNavigator.createIntent builds from "home_banner".
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passport.ui.PremiumPlanNavigator
import ixvelio.app.remove.R

/**
 * The banner that offers premium to users who do not have it: a tap opens the premium plans.
 * Premium users ([isPremium]) see nothing.
 */
@Composable
fun FeatureBanner(isPremium: Boolean, modifier: Modifier = Modifier) {
    // Returning before any layout call leaves premium users with no space taken at all.
    if (isPremium) return
    // Read here during composition, since the click lambda cannot read composition locals.
    val context = LocalContext.current
    // Padding before clip and background insets the gradient 16dp from the screen sides; padding
    // after clickable spaces the title while the whole rounded area stays tappable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFFFF2AB8), Color(0xFF7B2CFF))))
            .clickable { context.startActivity(PremiumPlanNavigator.createIntent(context, "home_banner")) }
            .padding(16.dp),
    ) {
        Text(stringResource(R.string.premium_sheet_title), color = Color.White, style = MaterialTheme.typography.titleMedium)
    }
}
