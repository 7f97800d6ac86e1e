package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder

/** The view's item click listener (its `mOnMenuItemClickListener`). */
val ActionMenuView.z: ActionMenuView.OnMenuItemClickListener?
    get() = ActionMenuViewFields.itemClickListener(this)

/** The view's outer menu builder callback (its `mMenuBuilderCallback`). */
val ActionMenuView.u: MenuBuilder.Callback?
    get() = ActionMenuViewFields.menuBuilderCallback(this)
