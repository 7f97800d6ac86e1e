/*
 * Editor state holding a list of tool groups, printed as Success.
 */
package app.editor.state

data class SuccessResult(val toolGroups: List<Any>) : EditorState() {
    override fun toString(): String = "Success(toolGroups=$toolGroups)"
}
