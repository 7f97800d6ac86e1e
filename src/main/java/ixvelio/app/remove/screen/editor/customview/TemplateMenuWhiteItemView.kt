package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * A small template item of the template menu: the template's thumbnail as an icon, a pro badge for
 * pro templates the user cannot use yet, and a ring when selected. Its model sets the values, then
 * [afterPropsSet] shows them.
 */
class TemplateMenuWhiteItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: Binding
    private var template: Template? = null
    private var proUser = false
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_template_menu_white_item, this)
        binding = Binding(
            requireView(R.id.template_menu_item_icon),
            requireView(R.id.template_menu_item_pro),
            requireView(R.id.template_menu_item_selection),
        )
    }

    fun setTemplate(template: Template?) {
        this.template = template
    }

    fun setProUser(proUser: Boolean) {
        this.proUser = proUser
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setItemSelected(selected: Boolean) {
        itemSelected = selected
    }

    /** Shows the values set since the last bind. */
    fun afterPropsSet() {
        val current = template
        binding.icon.load(current?.optimizeThumbnailUrl ?: current?.thumbnail)
        binding.proBadge.visibility = if (current?.requiredPro == true && !proUser) View.VISIBLE else View.GONE
        binding.selection.visibility = if (itemSelected) View.VISIBLE else View.GONE
        isSelected = itemSelected
        setOnClickListener(clickListener)
    }

    private fun <T : View> requireView(id: Int): T = findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /** The views of layout view_template_menu_white_item. */
    class Binding(val icon: ImageView, val proBadge: ImageView, val selection: View)
}
