/*
 * Editor selection for an edit still running, with its progress value and optional task id.
 */
package app.billing

data class InProgressResult(
    val progress: Int,
    val taskId: String?,
) : EditorSelection() {
    override fun toString(): String = "InProgress(progress=$progress, taskId=$taskId)"
}
