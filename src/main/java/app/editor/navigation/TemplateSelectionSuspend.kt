/*
 * Reacts to the SelectImageAction held in state. It calls onRetry when the action is Processing.
 * When it is Success, it calls oc.G_2.m(300L) and then passes the template and image list to
 * onTemplateSelected.
 */
package app.editor.navigation

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

suspend fun TemplateSelectionSuspend(
    onRetry: () -> Unit,
    onTemplateSelected: (Template, List<RemovedImageData?>) -> Unit,
    state: androidx.compose.runtime.a0_2,
) {
    // Processing is not Success, so after onRetry the next check returns. A null value matches
    // neither check.
    if ((state.value as SelectImageAction?) is Processing) {
        onRetry()
    }

    if ((state.value as SelectImageAction?) !is Success) {
        return
    }
    oc.G_2.m(300L)
    // The state is read again after the delay
    val success = state.value as Success
    onTemplateSelected(success.template, success.removedImageDataList)
}
