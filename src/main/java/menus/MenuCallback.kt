package menus

/** AppCompat's menu callback (MenuBuilder.Callback: item selected, mode changed). */
typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
