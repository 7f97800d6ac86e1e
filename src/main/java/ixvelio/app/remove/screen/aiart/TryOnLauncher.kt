package ixvelio.app.remove.screen.aiart

/**
 * The AI art screen's hand-over to the try-on app. The try-on click (app.passport.ui2.NorviTraClickHandler,
 * kind 2) only needs it present: it runs the hand-over's steps itself (a temporary image shared
 * with the try-on app, the store listing when that app is missing).
 */
object TryOnLauncher
