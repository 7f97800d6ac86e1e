package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** Click target of the template list: the layout menu whose listener gets the chosen template. */
class LayoutCallbacks(val menuView: LayoutMenuView)

/** The template list's click target under the name its controller uses. */
typealias Callbacks = LayoutCallbacks
