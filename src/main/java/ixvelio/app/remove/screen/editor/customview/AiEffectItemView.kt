/*
 * Displays one AI effect as a flat card with rounded corners. The caller sets the public fields
 * and then calls render, which applies them all in one pass. render writes the title and selection
 * state, shows or hides the badges, sets the click listener and starts an image load whose spinner
 * is hidden by the loader's callbacks.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import coil.load
import ixvelio.app.remove.R
import viewbinding.AiEffectItemBinding

class AiEffectItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

    private val binding = AiEffectItemBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null

    var uri: String? = null

    var itemSelected = false

    var premium = false

    var proUser = false

    var canAdjust: Boolean? = true

    var clickListener: View.OnClickListener? = null

    init {
        cardElevation = 0f
        radius = resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
    }

    fun render() {

        binding.run {

            nameTextView.text = title
            nameTextView.setTypeface(null, if (itemSelected) Typeface.BOLD else Typeface.NORMAL)

            // The spinner is shown again on every render and is hidden only by this load's success
            // or error callback.
            progressBar.visibility = View.VISIBLE

            getSnapPhotoFilterView().load(uri) {
                placeholder(R.drawable.ai_effect_placeholder)
                listener(
                    onError = { _, _ -> progressBar.visibility = View.GONE },
                    onSuccess = { _, _ -> progressBar.visibility = View.GONE }
                )
            }

            nameTextView.isSelected = itemSelected
            selectedIv.visibility = if (itemSelected) View.VISIBLE else View.GONE
            // canAdjust is nullable, and null counts as false here, so the adjust icon needs both
            // a selected item and canAdjust exactly true.
            adjustableIv.visibility = if (itemSelected && canAdjust == true) View.VISIBLE else View.GONE
            // The premium badge shows only for a premium effect seen by a user who is not pro.
            premiumBgIv.visibility = if (!premium || proUser) View.GONE else View.VISIBLE

            // Inside binding.run this resolves to the card itself, so the whole card receives the
            // click listener.
            setOnClickListener(clickListener)
        }

    }

    private fun getSnapPhotoFilterView() = binding.imageView
}
