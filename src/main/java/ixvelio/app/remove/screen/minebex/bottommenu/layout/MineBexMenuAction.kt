package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** Actions the collage layout menu asks of its screen. */
enum class MineBexMenuAction {
    /** Loading the templates failed and the user asked to try again. */
    RETRY_LOAD_TEMPLATE,
}
