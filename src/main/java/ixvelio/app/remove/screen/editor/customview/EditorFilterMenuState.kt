package ixvelio.app.remove.screen.editor.customview

/**
 * Holds the list of view ids and prints them as State(viewIds=...).
 */
data class EditorFilterMenuState(val viewIds: List<Int>) {
  override fun toString(): String = "State(viewIds=$viewIds)"
}
