/*
 * Holds fixed composable lambdas for the home and onboarding screens, each created once with the
 * object and reused by callers. The home lambda starts a status bar effect tied to the remembered
 * system bars controller before it draws the home content. The other lambdas draw an untinted
 * icon, white icons, a feature banner, a premium badge, and zero window insets.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.FeatureBanner
import app.systemui.rememberSystemBarsController

object OnboardingComposables {

    /**
     * Remembering the effect keyed on the controller keeps one effect instance across
     * recompositions, and using the controller as the DisposableEffect key restarts the effect
     * only when the controller changes.
     */
    val homeContent: @Composable () -> Unit = {
        val systemBarsController = rememberSystemBarsController()
        val statusBarEffect = remember(systemBarsController) { DisposableEffectLambda(systemBarsController, 0) }
        DisposableEffect(systemBarsController, statusBarEffect)
        HomeContent(null, null)
    }

    val bannerContent: @Composable () -> Unit = {
        FeatureBanner(false)
    }

    /**
     * Color.Unspecified skips tinting, so the drawable keeps its own colors.
     */
    val untintedIcon: @Composable () -> Unit = {
        Icon(painterResource(2131231210), contentDescription = null, tint = Color.Unspecified)
    }

    /**
     * Padding comes before size, so the 16 dp icon sits inside an 8 dp margin and takes 32 dp
     * across in all.
     */
    val smallIcon: @Composable () -> Unit = {
        Icon(
            painterResource(2131231418),
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(16.dp),
            tint = Color.White
        )
    }

    /**
     * Vertical centering lines up the 18 dp image with the bold label, and the label's 4 dp start
     * padding separates the two.
     */
    val premiumBadge: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(2131231339),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Text(
                "PRO",
                modifier = Modifier.padding(start = 4.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    val paddedIcon: @Composable () -> Unit = {
        Icon(
            painterResource(2131231314),
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = Color.White
        )
    }

    val secondPaddedIcon: @Composable () -> Unit = {
        Icon(
            painterResource(2131231314),
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = Color.White
        )
    }

    /**
     * The insets are zero on every side, so any layout that applies them adds no padding.
     */
    val zeroWindowInsets: @Composable () -> WindowInsets = {
        WindowInsets(0, 0, 0, 0)
    }
}
