/*
 * Builds its three children in code and stacks them in a FrameLayout: a 64 dp centre-cropped
 * picture, a centred 24 dp spinner and a top-end PRO label. A white 2 dp rounded outline is kept
 * aside as a foreground drawable. The setters only store props and change nothing on screen, so
 * bindItem must run after them to load the picture, set the spinner and badge visibility, apply
 * the outline and attach the click listener.
 */
package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.c0_2
import ixvelio.app.remove.data.PhotoBackground

/**
 * One sky background in the sky wizard's picker: its picture, a spinner while it is being applied,
 * a Pro badge for premium skies and a frame when it is the chosen one. Props are applied together
 * in [bindItem].
 */
class BackgroundItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val density = resources.displayMetrics.density
    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(dp(64), dp(64))
    }
    private val progressView = ProgressBar(context).apply {
        layoutParams = LayoutParams(dp(24), dp(24), Gravity.CENTER)
    }
    private val proBadge = TextView(context).apply {
        text = "PRO"
        textSize = 9f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.BLACK)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
    }
    /**
     * No fill colour is set, so when this is the foreground only the outline is drawn over the
     * picture.
     */
    private val selectedFrame = GradientDrawable().apply {
        setStroke(dp(2), Color.WHITE)
        cornerRadius = dp(8).toFloat()
    }

    private var clickListener: c0_2? = null
    private var loading = false
    private var itemSelected = false
    private var pro = false
    private var photoBackground: PhotoBackground? = null

    init {
        addView(imageView)
        addView(progressView)
        addView(proBadge)
    }

    fun setClickListener(listener: c0_2?) {
        clickListener = listener
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setItemSelected(selected: Boolean) {
        itemSelected = selected
    }

    fun setPro(pro: Boolean) {
        this.pro = pro
    }

    fun setPhotoBackground(background: PhotoBackground?) {
        photoBackground = background
    }

    /** Shows the current props. */
    fun bindItem() {
        val url = photoBackground?.url
        // Without clearing on a null url, the view would go on showing whatever picture it last
        // loaded.
        if (url != null) imageView.load(url) else imageView.setImageDrawable(null)
        progressView.visibility = if (loading) View.VISIBLE else View.GONE
        proBadge.visibility = if (pro) View.VISIBLE else View.GONE
        // A null foreground removes the outline when the item is no longer the chosen one.
        foreground = if (itemSelected) selectedFrame else null
        setOnClickListener(clickListener)
    }

    /**
     * The result is truncated, not rounded: at density 2.75, dp(2) is 5.5, which becomes 5 px.
     */
    private fun dp(value: Int): Int = (value * density).toInt()
}
