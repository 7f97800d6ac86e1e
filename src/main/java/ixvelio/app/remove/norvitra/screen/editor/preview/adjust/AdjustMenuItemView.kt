/*
 * Item view for the adjust menu that inflates its layout into itself and holds the title, icon,
 * selection and click listener the generated model sets.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.AdjustMenuItemBinding

class AdjustMenuItemView(context: Context) : FrameLayout(context, null) {

    /**
     * Inflated without attaching, then added as a child of this FrameLayout before binding.
     */
    @JvmField
    val binding: AdjustMenuItemBinding =
        AdjustMenuItemBinding.bind(
            LayoutInflater
                .from(context)
                .inflate(2131558767, this, false)
                .also { addView(it) }
        )

    /**
     * Reading it before the model assigns a title throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    @JvmField
    var icon: Int = -1
    @JvmField
    var itemSelected: Boolean = false
    @JvmField
    var clickListener: View.OnClickListener? = null

    /** Setters the generated model calls; the model's post-bind step then reads the fields into the views. */
    fun setIcon(icon: Int) {
        this.icon = icon
    }

    fun setItemSelected(itemSelected: Boolean) {
        this.itemSelected = itemSelected
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
