package ixvelio.app.remove.screen.setting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ixvelio.app.remove.R

/** The discount badge of the settings screen's upgrade row: "-25%"; hidden while there is no discount. */
class DiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Shows [percent] off, or hides the badge for 0 or less. */
    fun setDiscount(percent: Int) {
        if (percent > 0) {
            text = context.getString(R.string.setting_discount, percent)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
