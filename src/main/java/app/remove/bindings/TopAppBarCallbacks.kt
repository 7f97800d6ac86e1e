package app.remove.bindings

/**
 * Buttons of an editor's top app bar; every callback is optional. The bar calls the *Clicked names;
 * a handler that implements onBack/onUndo/onRedo/onSave (the main editor's) gets them from there.
 */
interface TopAppBarCallbacks {
    fun onBackClicked() = onBack()

    fun onUndoClicked() = onUndo()

    fun onRedoClicked() = onRedo()

    fun onSaveClicked() = onSave()

    /** A flag some handlers answer (false in the collage and crop screens); the bar's taps don't depend on it. */
    fun isEnabled(): Boolean = true

    /** Back pressed in an editor's top bar. */
    fun onBack() {}

    fun onUndo() {}

    fun onRedo() {}

    fun onSave() {}

    /** The editor's title shown in the bar. */
    fun getLabel(): String = ""

    /** Asks before leaving; true when a confirmation was shown and leaving waits for it. */
    fun showExitConfirm(): Boolean = false
}
