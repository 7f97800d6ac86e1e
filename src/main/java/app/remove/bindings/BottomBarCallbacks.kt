package app.remove.bindings

/** Buttons of the editor bottom bar: cancel, done and the apply button of sub-menus. */
interface BottomBarCallbacks {
    fun onCancelClick() {}

    fun onDoneClick() {}

    /** The apply button; by default it acts as done. */
    fun onActionClicked() {
        onDoneClick()
    }

    /** Retry after the screen failed to prepare; by default there is nothing to retry. */
    fun onRetry() {}

    /** Whether these callbacks take the bar's extra [action] themselves; by default they don't. */
    fun handlesAction(action: Int): Boolean = false
}
