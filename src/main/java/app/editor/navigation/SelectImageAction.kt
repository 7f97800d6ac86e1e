package app.editor.navigation

/** Where the picking of a template's photos stands: still [Processing], or a [Success]. */
sealed class SelectImageAction

/** The picked photos are still being processed. */
data object Processing : SelectImageAction()
