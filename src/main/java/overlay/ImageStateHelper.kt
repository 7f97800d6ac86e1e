package overlay

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.LimitedDeal

/** The home screen's overlay composables in their compiled form, under the name the home body calls them by. */
object ImageStateHelper {
    /**
     * The inline limited deal banner when there is a deal, nothing otherwise; see
     * [app.components.ImageStateHelper.LimitedDealContent]. The call sits in its own group, so the
     * slots stay aligned whether or not the banner is emitted.
     */
    @JvmStatic
    fun render(deal: LimitedDeal?, onClose: Function0<*>, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1874016283)
        if (deal != null) {
            app.components.ImageStateHelper.LimitedDealContent(deal, onClose, onClick, modifier, composer, changed)
        }
        composer.endReplaceGroup()
    }
}
