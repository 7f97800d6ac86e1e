package ixvelio.app.remove.screen.blurbg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** One cell of the blur filter strip: the picture blurred with the filter, and the filter's name. */
class BlurFilterItemView(context: Context) : LinearLayout(context) {

    private val thumbnailView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        val size = dp(56)
        layoutParams = LayoutParams(size, size)
    }

    private val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        gravity = Gravity.CENTER
    }

    private val selectedFrame = GradientDrawable().apply {
        setStroke(dp(2), Color.WHITE)
        cornerRadius = dp(6).toFloat()
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = dp(4)
        setPadding(padding, padding, padding, padding)
        addView(thumbnailView)
        addView(titleView)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setTitle(titleRes: Int) {
        titleView.setText(titleRes)
    }

    /** Without a thumbnail yet, the cell stays empty until the view model has rendered one. */
    fun setThumbnail(bitmap: Bitmap?) {
        thumbnailView.setImageBitmap(bitmap)
    }

    fun setItemSelected(selected: Boolean) {
        isSelected = selected
        thumbnailView.foreground = if (selected) selectedFrame else null
    }
}
