/*
 * Captures every argument of one f_2.e call and, when invoked, makes that same call again with the
 * composer it is given; force is not read.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.f_2

/** Recomposes the limited-deal button (f_2.e) with the arguments it was first called with. */
class DealButtonRestart(
    private val containerColor: Long,
    private val discountDurationMs: Long,
    private val discountExpiredAt: Long,
    private val onClick: () -> Unit,
    private val onLimitedDealEnded: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags go on with their lowest bit set, so changed 4 is passed as v_2.C(5).
        f_2.e(
            containerColor, discountDurationMs, discountExpiredAt, onClick, onLimitedDealEnded, modifier, composer,
            androidx.compose.runtime.v_2.C(changed or 1),
        )
    }
}
