/*
 * Runs the tools of a group in order and chains them, so each tool's output Uri becomes the next
 * tool's input. For each tool it emits a progress event with no output, then either a progress
 * event with the result or an error event. The loop then moves on to the next tool, and one
 * success event closes the flow.
 */
package app.editor.state

import android.net.Uri
import app.logging.AppLogger
import app.tools.ToolGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AnalyticsTracker.styleBatch(
    group: ToolGroup,
    service: String,
    input: Uri
): Flow<EditorEvent> {
    // Shared by every collection of the returned flow
    var currentService = service
    // Because these sit outside the flow builder, a second collection starts from the last Uri
    // reached by the earlier run, not from input.
    var currentInput = input

    return flow {
        group.tools.forEach { tool ->
            currentService = tool.service
            emit(
                InProgressResult(
                    service = currentService,
                    assistantTool = tool,
                    output = null
                )
            )
            try {
                // A null result is turned into an exception so that it ends up in the same error
                // branch as a failed call.
                val uri = this@styleBatch.styleProcessor.process(tool = tool, inputUri = currentInput)
                    .await()
                    ?: throw Exception("Result is null")
                // The input advances only on success, so a failing tool is skipped and the next
                // tool gets the last good Uri.
                currentInput = uri
                emit(
                    InProgressResult(
                        service = currentService,
                        assistantTool = tool,
                        output = uri
                    )
                )
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so it is rethrown here to stop the loop
                // instead of being reported as an ErrorResult2.
                throw e
            } catch (e: Exception) {
                AppLogger.error(e)
                emit(
                    ErrorResult2(
                        input = currentInput,
                        service = currentService,
                        errorMessage = e.message.orEmpty()
                    )
                )
            }
        }
        // Emitted even after errors; with an empty tool list it carries the original service and
        // input.
        emit(
            SuccessResult2(
                service = currentService,
                output = currentInput
            )

        )
    }
}
