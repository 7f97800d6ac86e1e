/*
 * Extension functions that give the collage menus Java-style setter and getter calls. Each setter
 * stores the listener in the menu's property and replaces any earlier one; passing null clears it.
 * The getters return the filter submenu's inner filter menu and its bottom bar.
 */
package ixvelio.app.remove.screen.minebex

import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuListener
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.filter.CollageFilterSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuListener
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView
import minebex.border.CollageCallbacks

// The collage screen wires its menus through accessor calls; these hand them to the menus'
// properties.

fun LayoutMenuView.setCallbacks(listener: LayoutMenuListener?) {
    callbacks = listener
}

fun BorderMenuView.setCallbacks(listener: CollageCallbacks?) {
    callbacks = listener
}

fun AdjustMenuView.setAdjustListener(listener: AdjustMenuListener?) {
    adjustListener = listener
}

/**
 * The screen can wire the filter list and the bottom bar directly through these two getters.
 */
fun CollageFilterSubMenuView.getFilterMenuView(): LutFilterMenuView = filterMenuView

fun CollageFilterSubMenuView.getBottomBarView(): EditorBottomBar = bottomBarView
