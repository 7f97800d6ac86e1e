/*
 * Each call reruns one composable with the stored modifier. Variants 0 to 3 each map to a fixed
 * composable, and any other value falls to the last branch.
 */
package app.passport.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.PremiumFeatures
import app.util.PremiumHeader
import kotlin.jvm.internal.l_2

/**
 * Restart callback that runs one of the purchase screen composables again with its modifier;
 * [variant] selects which one.
 */
class RecomposeLambda(val changedBits: Int, val variant: Int, val modifier: Modifier) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // The changed argument is ignored; every branch passes the stored flags with the
            // lowest bit set through updateChangedFlags.
            0 -> PremiumHeader(modifier, composer, updateChangedFlags(changedBits or 1))
            1 -> PremiumFeatures(modifier, composer, updateChangedFlags(changedBits or 1))
            2 -> l_2.iconBadge(modifier, composer, updateChangedFlags(changedBits or 1))
            3 -> l_2.loadingSpinner(modifier, composer, updateChangedFlags(changedBits or 1))
            else -> l_2.gradientLoadingShimmer(modifier, composer, updateChangedFlags(changedBits or 1))
        }
    }
}
