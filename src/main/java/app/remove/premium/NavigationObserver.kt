package app.remove.premium

import app.export.ExportFailure
import app.export.ExportMessage
import app.export.ExportNetworkFailure
import app.export.ExportServerFailure
import app.export.ExportState
import app.export.ExportErrorType
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.editor.MainEditorActivity
import screenstate.ErrorDialogType

/**
 * Default navigation of a BaseActivity: each one-off message of its view model about a failed
 * request leads to the matching error dialog; the editor's request for a tool opens the tool.
 */
class NavigationObserver(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.eventsFlow.collect { message -> show(message) }
    }

    private suspend fun show(message: ExportMessage) {
        when (message) {
            // A tool picked in the editor's menu opens on the editor's picture.
            is navigation.OpenServiceEvent -> (activity as? MainEditorActivity)?.openService(message)
            is ExportNetworkFailure -> activity.showInternetErrorDialog()
            is ExportServerFailure, is ExportFailure -> activity.showApiErrorDialog()
            is ExportState -> {
                val type = when (message.type) {
                    ExportErrorType.NETWORK -> ErrorDialogType.NETWORK
                    ExportErrorType.SERVER_OUTAGE -> ErrorDialogType.SERVER
                    ExportErrorType.UNKNOWN -> ErrorDialogType.TIMEOUT
                }
                // The dialog's retry button hands the request's retry, if it has one, to the screen.
                val retry = message.result
                val onRetry: ((Any?) -> Any?)? = retry?.let { r ->
                    { dialog: Any? ->
                        (dialog as? android.app.Dialog)?.dismiss()
                        activity.handleErrorEvent(r)
                    }
                }
                activity.showErrorDialog(type, message.message, onRetry)
            }
        }
    }
}
