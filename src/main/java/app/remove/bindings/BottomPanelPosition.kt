package app.remove.bindings

/** Edge of the screen an editor's bottom panel slides in from. */
enum class BottomPanelPosition {
    BOTTOM,
}
