package scopes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import app.passport.ui2.PassportHomeScreens

/** Restart callback of a composable whose only input is its change flags; [variant] picks which. */
class IntRecompose(
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 1 forces the restarted composable to run its body again.
        when (variant) {
            else -> PassportHomeScreens.HomeBackground(v_2.C(changed or 1), composer)
        }
    }
}
