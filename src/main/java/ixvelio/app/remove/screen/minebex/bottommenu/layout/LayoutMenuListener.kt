package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** Listener of the collage layout menu. */
interface LayoutMenuListener {
    /** The menu asks the screen for [action] (for example to load the templates again). */
    fun onAction(action: MineBexMenuAction)
}
