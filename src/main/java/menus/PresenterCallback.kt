package menus

/** AppCompat's menu presenter callback (MenuPresenter.Callback: submenu opened, menu closed). */
typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
