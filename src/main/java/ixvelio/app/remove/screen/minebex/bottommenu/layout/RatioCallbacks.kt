package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** Click target of the ratio list: the layout menu whose listener gets the chosen ratio. */
class RatioCallbacks(val menuView: LayoutMenuView)

/** The ratio list's click target under the name its controller uses. */
typealias Callback = RatioCallbacks
