package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** Listener of the collage layout menu. */
interface LayoutMenuListener
