package app.remove.bindings

/** Buttons of the editor bottom bar: cancel, done and the apply button of sub-menus. */
interface BottomBarCallbacks {
    fun onCancelClick() {}

    fun onDoneClick() {}

    /** The apply button; by default it acts as done. */
    fun onActionClicked() {
        onDoneClick()
    }
}
