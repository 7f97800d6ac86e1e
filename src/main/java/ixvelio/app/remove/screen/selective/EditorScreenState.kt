package ixvelio.app.remove.screen.selective

/** Progress of loading the selections of the input image. */
sealed class EditorScreenState

/** The selections are still being loaded. */
data object Loading : EditorScreenState()

/** Loading the selections failed; the current list stays. */
data object Failed : EditorScreenState()
