package app.editor.navigation

/** The editor actions waiting to run; a tap on the canvas drops them ([actionsSink] is cleared). */
class EditorActions {
    @JvmField
    val actionsSink: MutableList<() -> Unit> = mutableListOf()
}
