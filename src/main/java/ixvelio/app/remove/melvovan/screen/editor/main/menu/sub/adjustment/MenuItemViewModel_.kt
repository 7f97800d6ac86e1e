package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of [MenuItemView], as the processor would generate it: props first, then [MenuItemView.useProps]. */
class MenuItemViewModel_ : SimpleViewModel<MenuItemView>(::MenuItemView) {
    fun id(id: CharSequence): MenuItemViewModel_ = apply { super.id(id) }

    fun icon(icon: Int): MenuItemViewModel_ = apply { prop("icon", icon) { it.icon = icon } }

    fun title(title: String): MenuItemViewModel_ = apply { prop("title", title) { it.title = title } }

    fun itemSelected(selected: Boolean): MenuItemViewModel_ =
        apply { prop("itemSelected", selected) { it.itemSelected = selected } }

    fun clickListener(listener: View.OnClickListener?): MenuItemViewModel_ =
        apply { callback("clickListener", listener) { it.clickListener = listener } }

    override fun bind(view: MenuItemView) {
        super.bind(view)
        view.useProps()
    }
}
