package screens

import androidx.compose.runtime.Composer
import functions.ActionCallback
import modifier.ViewModifier

/** Recomposes a composable with the arguments of its last pass: kind 1 the ad banner (app.ads.AdBanner). */
class ComposableRestart(
    private val modifier: ViewModifier,
    private val action: ActionCallback,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        app.ads.AdBanner(androidx.compose.runtime.v_2.C(changed or 1), composer, action, modifier)
    }
}
