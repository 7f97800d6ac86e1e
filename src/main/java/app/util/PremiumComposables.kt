/*
 * Builds the premium screen's header and its list of Pro features as functions that take a
 * Composer directly. Each one opens a restart group under its own key and draws its content
 * through invokeComposable. It then closes the group and, when Compose hands back a scope,
 * registers a RecomposeLambda that holds changed, a variant number and the modifier, so the same
 * function can run again with the same arguments. The feature rows come from a fixed list of
 * string ids, and PremiumFeatureLine draws each one.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passport.ui.RecomposeLambda
import app.ui.theme.RadioSelected
import app.ui.theme.TextSecondary
import ixvelio.app.remove.R
import lambdas.invokeComposable

/** The premium screen's header (title and subtitle) in compiled form; [RecomposeLambda] variant 0 restarts it. */
fun PremiumHeader(modifier: Modifier, composer: Composer, changed: Int) {
    // The key has to stay the same across compositions so Compose can match this group with the
    // one it drew before.
    val group = composer.startRestartGroup(-1618442437)
    invokeComposable(group) {
        Column(modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.premium_plan_title), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.premium_plan_subtitle), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
    // endRestartGroup gives null when the group needs no restart scope, and the ?. then skips
    // registering one.
    group.endRestartGroup()?.updateScope(RecomposeLambda(changed, 0, modifier))
}

/** What Pro unlocks, one checked line each, in compiled form; [RecomposeLambda] variant 1 restarts it. */
fun PremiumFeatures(modifier: Modifier, composer: Composer, changed: Int) {
    // This key differs from the header's because the two are separate groups, and each needs its
    // own identity.
    val group = composer.startRestartGroup(1210315330)
    invokeComposable(group) {
        Column(modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // stringResource resolves each id during composition, so a configuration change such
            // as a new locale re-reads the texts.
            PREMIUM_FEATURES.forEach { feature -> PremiumFeatureLine(stringResource(feature)) }
        }
    }
    group.endRestartGroup()?.updateScope(RecomposeLambda(changed, 1, modifier))
}

/**
 * List order is display order. To add a feature line, add its string id here.
 */
private val PREMIUM_FEATURES = listOf(
    R.string.premium_feature_unlimited,
    R.string.premium_feature_no_ads,
    R.string.premium_feature_no_watermark,
    R.string.premium_feature_hd,
)

@Composable
private fun PremiumFeatureLine(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services read only the text next
        // to it.
        Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(18.dp), tint = RadioSelected)
        // The 8 dp start padding keeps the text clear of the 18 dp icon.
        Text(text, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
    }
}
