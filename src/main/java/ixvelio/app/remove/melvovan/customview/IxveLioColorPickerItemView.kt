package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView

/** The round button at the start of a colour row that opens the colour picker. */
class IxveLioColorPickerItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    @JvmField
    var iconSizeDp: Float = 40f

    @JvmField
    var clickListener: View.OnClickListener? = null

    fun setIconSizeDp(iconSizeDp: Float) {
        this.iconSizeDp = iconSizeDp
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
