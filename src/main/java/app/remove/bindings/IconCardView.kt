/*
 * Card view that inflates a color item layout into itself and sets its elevation and corner radius
 * from dimension resources when it is built.
 */
package app.remove.bindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.pro.photo.R
import layouts.ColorItemBinding

class IconCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {
    val binding: ColorItemBinding = ColorItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading color before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var color: String
    var itemSelected = false
    var iconSizeDp = 40f
    var clickListener: View.OnClickListener? = null

    init {
        // Both dimensions are read as whole pixel sizes and then widened to float.
        cardElevation = resources.getDimensionPixelSize(R.dimen.snap_banner_ad_app_icon_dimen).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.snap_presetBlendSize).toFloat()
    }
}
