/*
 * A marker view for one mask point on the selection board. Assigning maskPoint sets the icon,
 * using the segment type's drawable for auto points and an adjust-based drawable for manual ones,
 * and centres the view on the point as a 28 dp box. The selecting setter restyles the marker, and
 * setMaskPointText briefly shows a label through MaskPointHintCoroutine.
 */
package ixvelio.app.remove.screen.selective

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

@SuppressLint("ViewConstructor")
class MaskPointView : FrameLayout {

    val binding: ColorItemBinding
    
    /**
     * The setter only restyles the view: true gives the selected background and a title-coloured
     * icon, and false gives the unselected background and the body colour.
     */
    var selecting: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.container.setBackgroundResource(R.drawable.bg_mask_point_selected)
                binding.icon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_text_title))
            } else {
                binding.container.setBackgroundResource(R.drawable.bg_mask_point_unselected)
                binding.icon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_text_body))
            }
        }

    /** Whether this is the selected point (a tap on it opens its menu). */
    val highlighted: Boolean get() = selecting
    
    private var text: String = "0"
    
    /**
     * Setting null keeps the current icon and position; only a non-null point updates them.
     */
    var maskPoint: MaskPoint? = null
        set(value) {
            field = value
            if (value != null) {
                when (value) {
                    is AutoSelection -> {
                        setMaskPointIcon(value.entity.type.drawable())
                    }

                    is ManualSelection -> {
                        // A point with no selected adjust passes an empty id to
                        // SelectiveAdjust.fromId.
                        val adjustId = value.selectedAdjust?.id ?: ""
                        // The icon is chosen by enum ordinal, so reordering SelectiveAdjust
                        // changes which icon each adjust shows, and an ordinal above 6 throws.
                        val icon = when (SelectiveAdjust.fromId(adjustId).ordinal) {
                            0 -> 2131231963
                            1 -> 2131231238
                            2 -> 2131231240
                            3 -> 2131231247
                            4 -> 2131231243
                            5 -> 2131231246
                            6 -> 2131231239
                            else -> throw NoWhenBranchMatchedException()
                        }
                        setMaskPointIcon(icon)
                    }
                }
            }
            val point = field
            if (point != null) {
                when (point) {
                    is AutoSelection -> {
                        // auto points are stored relative to the parent's size
                        val parentView = parent as? View
                        if (parentView != null) {
                            val size = 28f.dpToPx()
                            val x = point.centerX * parentView.width
                            val y = point.centerY * parentView.height
                            setX(x - size / 2f)
                            setY(y - size / 2f)
                        }
                    }

                    is ManualSelection -> {
                        // Manual points already hold pixel coordinates in the parent, so only the
                        // half-size offset is applied.
                        val size = 28f.dpToPx()
                        val x = point.centerX
                        val y = point.centerY
                        setX(x - size / 2f)
                        setY(y - size / 2f)
                    }
                }
            }
        }
    
    /**
     * Holds the running hint, so a newer label can cancel it.
     */
    var hintJob: Job? = null

    fun setMaskPointIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    /**
     * Unchanged text does nothing, so repeated calls do not restart the one-second hint.
     */
    fun setMaskPointText(text: String) {
        if (this.text != text) {
            binding.label.text = text
            hintJob?.cancel()
            hintJob = viewScope().launch(block = MaskPointHintCoroutine(this))
        }
        this.text = text
    }

    constructor(context: Context) : super(context, null) {
        // The layout is inflated with attachToRoot false and then added, so its root becomes this
        // view's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.color_item, this, false)
        addView(view)
        var id = R.id.container
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.container)
        if (icon != null) {
            val container = view as FrameLayout
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            if (label != null) {
                binding =
                    ColorItemBinding(
                        container,
                        icon,
                        container,
                        label
                    )
                return
            }
            id = R.id.label
        }
        // This is reached only when a lookup failed; id names the view reported as missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
