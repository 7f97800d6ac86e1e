package androidx.appcompat.widget

import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuPresenterFields

/**
 * AppCompat's menu presenter, whose submenu callback the code copies (the action menu presenter,
 * package-private, seen as its public base BaseMenuPresenter).
 */
typealias k = BaseMenuPresenter

/** The menu the presenter was initialised for (its `mMenu`). */
val BaseMenuPresenter.c: MenuBuilder?
    get() = MenuPresenterFields.menuOf(this)

/** The presenter's outer callback (`getCallback()`). */
val BaseMenuPresenter.e: MenuPresenter.Callback?
    get() = callback
