package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.R

/**
 * Banner shown over an editor while a Pro preset or template is applied: a short note and an
 * unlock button that the screen points at its premium offer.
 */
class ProPresetBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val unlockButton: MaterialButton

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(
            TextView(context).apply { setText(R.string.pro_preset_banner_message) },
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        )
        unlockButton = MaterialButton(context).apply { setText(R.string.pro_preset_upgrade) }
        addView(unlockButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The unlock button reports to [listener]; null leaves it without an action. */
    fun setUnlockButtonClickListener(listener: OnClickListener?) {
        unlockButton.setOnClickListener(listener)
    }
}
