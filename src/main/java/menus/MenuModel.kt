package menus

/** AppCompat's menu model (MenuBuilder) under the name the menu callbacks use. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
