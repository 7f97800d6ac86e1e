package app.remove.bindings

/** Buttons of an editor's top app bar; every callback is optional. */
interface TopAppBarCallbacks {
    fun onBackClicked() {}

    fun onUndoClicked() {}

    fun onRedoClicked() {}

    fun onSaveClicked() {}

    /** Whether the bar's actions are enabled. */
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
