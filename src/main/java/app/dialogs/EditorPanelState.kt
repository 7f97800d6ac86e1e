package app.dialogs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** View model of the resize dialog; it starts from [initial] (empty fields by default). */
class EditorPanelState @JvmOverloads constructor(initial: EditorUiState = EditorUiState()) : ViewModel() {
    val uiState = MutableStateFlow(initial)

    /** The prefix of the dialog's analytics events, e.g. "RESIZE" for RESIZE_CLICK_APPLY. */
    var prefix: String = "RESIZE"

    fun eventPrefix(): String = prefix
}

/** The dialog's view model, as its click handler reads it, carrying the dialog's event prefix. */
fun ResizeDialogFragment.getViewModel(): EditorPanelState = viewModel.also { it.prefix = trackingPrefix }
