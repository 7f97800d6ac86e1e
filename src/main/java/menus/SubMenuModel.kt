package menus

/** AppCompat's submenu model (SubMenuBuilder) under the name the menu callbacks use. */
typealias SubMenuModel = androidx.appcompat.view.menu.SubMenuBuilder
