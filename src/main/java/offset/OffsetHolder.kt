package offset

/** Holds the object a tap at an offset is handed on to (the editor's pending actions, see [app.editor.navigation.EditorActions]). */
class OffsetHolder(@JvmField val delegate: Any?)
