package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/**
 * The result screen's options bar: the quality badge and the three ways to show the result
 * (compare, enhanced, original); picking one reports its position. Hidden until the result is ready.
 */
class VideoOptionsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val qualityIcon = ImageView(context)
    private val options: List<TextView>
    private var listener: ((Int) -> Unit)? = null
    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(qualityIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        options = listOf(R.string.video_option_compare, R.string.video_option_enhanced, R.string.video_option_original)
            .mapIndexed { index, label ->
                TextView(context).apply {
                    setText(label)
                    gravity = Gravity.CENTER
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { select(index) }
                }
            }
        options.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        updateSelection()
    }

    /** Shows the badge of the result's quality. */
    fun setQualityIcon(iconRes: Int) {
        qualityIcon.setImageResource(iconRes)
    }

    /** [listener] gets the position of each newly picked option (0 compare, 1 enhanced, 2 original). */
    fun setOnOptionChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** This view under the name the result screen reads its option views by. */
    val binding: VideoOptionsButton get() = this

    /** The "original" and "enhanced" options. */
    val beforeView: View get() = options[2]
    val afterView: View get() = options[1]

    /** Picks the option of [mode]. */
    fun setSelection(mode: app.video.slider.ViewMode) = select(mode.ordinal)

    fun show() {
        visibility = View.VISIBLE
    }

    private fun select(position: Int) {
        if (position == selected) return
        selected = position
        updateSelection()
        listener?.invoke(position)
    }

    private fun updateSelection() {
        options.forEachIndexed { index, view ->
            view.setTypeface(null, if (index == selected) Typeface.BOLD else Typeface.NORMAL)
            view.isSelected = index == selected
        }
    }
}
