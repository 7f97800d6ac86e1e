package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/**
 * View binding of one AI effect of the editor's AI effect menu (layout view_ai_effect_item, merged
 * into the item card): the preview, its loading spinner, the selection frame, the adjust and
 * premium marks and the name.
 */
class AiEffectItemBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val imageView: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val selectedIv: ImageView,
    @JvmField val adjustableIv: ImageView,
    @JvmField val premiumBgIv: ImageView,
    @JvmField val nameTextView: TextView,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /** Inflates the item layout into [parent] and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AiEffectItemBinding {
            inflater.inflate(R.layout.view_ai_effect_item, parent)
            return AiEffectItemBinding(
                parent,
                parent.require(R.id.aiEffectImage),
                parent.require(R.id.aiEffectProgress),
                parent.require(R.id.aiEffectSelected),
                parent.require(R.id.aiEffectAdjustable),
                parent.require(R.id.aiEffectPremium),
                parent.require(R.id.aiEffectName),
            )
        }

        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
