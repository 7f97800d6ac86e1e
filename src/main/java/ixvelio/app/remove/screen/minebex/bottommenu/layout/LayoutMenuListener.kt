package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** Listener of the collage layout menu. */
interface LayoutMenuListener {
    /** The menu asks the screen for [action] (for example to load the templates again). */
    fun onAction(action: MineBexMenuAction)

    /** The menu's argument-free click, its retry button: the templates are loaded again. */
    fun handleClickNone() = onAction(MineBexMenuAction.RETRY_LOAD_TEMPLATE)
}
