/*
 * Keeps the eleven values of one f_2.c call and repeats that call with the composer it is invoked
 * with; force is not read. The colour travels as a Long and the modifier may be null.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.f_2

/** Recomposes the home top bar (f_2.c) with the arguments it was first called with. */
class TopBarRestart(
    private val isPremium: Boolean,
    private val showLimitedDeal: Boolean,
    private val showGradient: Boolean,
    private val onDealEnded: () -> Unit,
    private val discountDurationMs: Long,
    private val discountExpiredAt: Long,
    private val onActionPremiumClick: () -> Unit,
    private val onActionSettingClick: () -> Unit,
    private val dealButtonColor: Long,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The order must match f_2.c, since neighbours share types (three Booleans, three Longs,
        // three callbacks) and a swap would still compile.
        f_2.c(
            isPremium, showLimitedDeal, showGradient, onDealEnded, discountDurationMs, discountExpiredAt,
            onActionPremiumClick, onActionSettingClick, dealButtonColor, modifier, composer,
            androidx.compose.runtime.v_2.C(changed or 1),
        )
    }
}
