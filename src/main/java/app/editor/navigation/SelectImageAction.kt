package app.editor.navigation

/** How the processing of a template's picked photos ended: [Processing] (to be tried again) or a [Success]. */
sealed class SelectImageAction

/** The picked photos could not all be processed; the screen offers a retry. */
data object Processing : SelectImageAction()

/** The photos could not all be processed: the screen offers to try again. */
typealias ExportIdleFlow = Processing

/** The template filled with the processed photos. */
typealias SuccessStatus = Success
