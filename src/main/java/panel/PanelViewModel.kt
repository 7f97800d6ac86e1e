package panel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The grid panel's state: what it shows ([events]) and whether it is open ([values]). */
open class PanelViewModel : ViewModel() {
    @JvmField
    val events = MutableStateFlow(PanelEvent("", emptyList()))

    @JvmField
    val values = MutableStateFlow(PanelValue.OPEN)
}
