/*
 * Editor state that carries an error message and prints as Error.
 */
package app.editor.state

data class ErrorResult(val message: String) : EditorState() {
    override fun toString(): String = "Error(message=$message)"
}
