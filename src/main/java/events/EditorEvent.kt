package events

/** Something the user asked of an editor screen; the top bar's buttons send the shared ones. */
open class EditorEvent {
    /** Back in the top bar. */
    data object Back : EditorEvent()

    /** Undo in the top bar. */
    data object Undo : EditorEvent()

    /** Redo in the top bar. */
    data object Redo : EditorEvent()

    /** Save in the top bar. */
    data object Save : EditorEvent()
}
