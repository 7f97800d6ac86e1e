package app.dialogs

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** View model of the resize dialog; it starts from [initial] (empty fields by default). */
class EditorPanelState @JvmOverloads constructor(initial: EditorUiState = EditorUiState()) : ViewModel() {
    val uiState = MutableStateFlow(initial)
}
