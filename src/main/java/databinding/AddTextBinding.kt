/*
 * Binds the add-text screen's views to typed fields. An inflate or bind call fails at once if any
 * required view is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R

/** View binding of layout dialog_add_text (the add-text screen). */
class AddTextBinding(
    val root: View,
    val toolbar: View,
    val tvCancel: TextView,
    val tvDone: TextView,
    val edtText: EditText,
    val btnClear: View,
    val btnAlignStart: View,
    val btnAlignCenter: View,
    val btnAlignEnd: View,
    val sliderTextSize: Slider,
    val rvStyles: EpoxyRecyclerView,
    val rvAllStyles: EpoxyRecyclerView,
    val layoutBottom: View,
) {
    companion object {
        /**
         * The layout is inflated with no parent, so it is not attached to anything.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddTextBinding = bind(inflater.inflate(R.layout.dialog_add_text, null, false))

        @JvmStatic
        fun bind(root: View): AddTextBinding {
            // The view type is inferred from the constructor parameter it fills. A missing id
            // fails with the resource name in the message.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments must keep the constructor's order, because several parameters share a
            // view type and a swap would still compile.
            return AddTextBinding(
                root,
                find(R.id.add_text_toolbar),
                find(R.id.add_text_cancel),
                find(R.id.add_text_done),
                find(R.id.add_text_edit),
                find(R.id.add_text_clear),
                find(R.id.add_text_align_start),
                find(R.id.add_text_align_center),
                find(R.id.add_text_align_end),
                find(R.id.add_text_size_slider),
                find(R.id.add_text_styles),
                find(R.id.add_text_all_styles),
                find(R.id.add_text_bottom),
            )
        }
    }
}
