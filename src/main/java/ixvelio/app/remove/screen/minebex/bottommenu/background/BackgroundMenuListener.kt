package ixvelio.app.remove.screen.minebex.bottommenu.background

/** Listener of the collage background menu. */
interface BackgroundMenuListener
