package clicks

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * Click listener of the restyle screen's style tiles: a tap picks the style at the tapped position
 * of [effects] on the screen's view model. [kind] is the listener's id in the shrunk build (20).
 */
class EffectClickListener(
    @JvmField val kind: Int,
    private val effects: List<*>,
    private val activity: RestyleActivity,
) : OnModelClickListener<EpoxyModel<*>, Any?> {
    override fun onClick(model: EpoxyModel<*>?, parentView: Any?, clickedView: android.view.View?, position: Int) {
        val effect = effects.getOrNull(position) as Effect? ?: return
        activity.viewModel.selectStyle(effect.styleId)
    }
}
