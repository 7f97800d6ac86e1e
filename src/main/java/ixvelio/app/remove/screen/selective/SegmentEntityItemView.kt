/*
 * An Epoxy model view that shows one detected segment type as a chip with a label and a leading
 * icon. Epoxy sets segmentEntity, itemSelected and clickListener, then calls bind once all props
 * are set. bind picks the string and drawable from the type, styles the chip for the selected
 * state and installs the listener.
 */
package ixvelio.app.remove.screen.selective

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SegmentEntityItemView : FrameLayout {

    val binding: EditorMenuMainBinding

    /**
     * bind reads this without a check, so it must be set before binding or
     * UninitializedPropertyAccessException is thrown.
     */
    @set:ModelProp
    lateinit var segmentEntity: DetectedSegmentEntity

    @set:ModelProp
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context, null) {
        // The layout is inflated directly into this FrameLayout, so the label lookup searches this
        // view itself.
        LayoutInflater.from(context).inflate(R.layout.feature_item, this)
        val label = ViewBindings.findChildViewById<TextView>(this, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        binding = EditorMenuMainBinding(this, label)
    }

    @AfterPropsSet
    fun bind() {
        val label = binding.label
        label.text = context.getString(
            when (segmentEntity.type.ordinal) {
                0 -> R.string.selective_object
                1 -> R.string.selective_person
                2 -> R.string.selective_animal
                3 -> R.string.selective_scene
                4 -> R.string.selective_text
                else -> throw NoWhenBranchMatchedException()
            }
        )
        val drawableStart = segmentEntity.type.drawable()
        label.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)
        if (itemSelected) {
            setBackgroundResource(R.drawable.bg_rect_radius_4_selected_state)
            label.setTextColor(ContextCompat.getColor(context, R.color.app_text_secondary))
            label.compoundDrawableTintList = ContextCompat.getColorStateList(context, R.color.app_text_secondary)
        } else {
            setBackgroundResource(R.drawable.bg_rect_radius_4_unselected_state)
            label.setTextColor(ContextCompat.getColor(context, R.color.app_text_body))
            label.compoundDrawableTintList = ContextCompat.getColorStateList(context, R.color.app_text_body)
        }
        // A null listener replaces the one set by an earlier binding when Epoxy rebinds a recycled
        // view.
        setOnClickListener(clickListener)
    }
}
