/*
 * Menu row view whose icon, selection and click props are only stored when set. They take effect
 * when useProps pushes them into the inflated views.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.editor.bindings.ItemViewBinding

class MenuItemView(context: Context) : FrameLayout(context, null) {

    val binding: ItemViewBinding = ItemViewBinding.inflate(LayoutInflater.from(context), this)


    /**
     * -1 means no icon, and useProps then leaves whatever image the view already holds.
     */
    var icon = -1
        set(value) {
            field = value
        }

    var itemSelected = false
        set(value) {
            field = value
        }
    /**
     * Must be assigned before useProps, which otherwise throws.
     */
    lateinit var title: String
    var clickListener: View.OnClickListener? = null
        set(value) {
            field = value
        }

    /** Shows the bound props: the icon (when one is set), the title, the selected state and the click. */
    fun useProps() {
        if (icon != -1) binding.iconView.setImageResource(icon)
        binding.titleView.text = title
        binding.containerView.isSelected = itemSelected
        binding.titleView.isSelected = itemSelected
        setOnClickListener(clickListener)
    }
}
