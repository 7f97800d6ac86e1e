package recompose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import passport.PassportComponents

/**
 * Runs the passport promo banner again with the same arguments when its scope is invalidated
 * ([variant] 1 is the promo banner).
 */
class BannerRecompose(
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PassportComponents.PromoBanner(onDismissRequest, onClick, modifier, composer, v_2.C(changed or 1))
    }
}
