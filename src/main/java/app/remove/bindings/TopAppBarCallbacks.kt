package app.remove.bindings

/** Buttons of an editor's top app bar; every callback is optional. */
interface TopAppBarCallbacks {
    fun onBackClicked() {}

    fun onUndoClicked() {}

    fun onRedoClicked() {}

    fun onSaveClicked() {}

    /** Whether the bar's actions are enabled. */
    fun isEnabled(): Boolean = true
}
