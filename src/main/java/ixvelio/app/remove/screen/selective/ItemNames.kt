package ixvelio.app.remove.screen.selective

/** Keys of the selective editor's adjust items that get special treatment. */
object ItemNames {
    /** The range item, shown as the background control in auto mode. */
    const val RANGE = "Range"
}
