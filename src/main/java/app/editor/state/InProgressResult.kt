/*
 * Carries an ongoing request's service, AssistantTool and possibly null output Uri as a
 * RetryCoroutine state.
 */
package app.editor.state

import android.net.Uri
import app.model.AssistantTool

data class InProgressResult(
    val service: String,
    val assistantTool: AssistantTool,
    val output: Uri?,
) : RetryCoroutine() {

    override fun toString(): String =
        "InProgress(service=$service, assistantTool=$assistantTool, output=$output)"
}
