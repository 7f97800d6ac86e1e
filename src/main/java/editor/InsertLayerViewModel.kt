package editor

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab

/**
 * State of the layer editor's insert/replace sheet, shared with its pages (gallery, graphics,
 * stock photos, collections): the page shown, the name of the layer being replaced, the template
 * chosen in the preview strip, the loading flag, and the picture the user picked, which the sheet
 * sends back as its result.
 */
class InsertLayerViewModel : ViewModel() {

    /** The page the sheet shows. */
    val selectedTab = MutableStateFlow(InsertTab.GALLERY)

    /** The page the sheet shows, as the pages watch it (a page loads its list once it is chosen). */
    val insertLayerKind: StateFlow<InsertTab> get() = selectedTab

    /** The title of the layer being replaced; blank when a new layer is inserted. */
    val currentLayerName = MutableStateFlow("")

    /** The template chosen in the preview strip, or null when none is. */
    val selectedTemplate = MutableStateFlow<Any?>(null)

    /** Whether a page is loading what it shows. */
    val loading = MutableStateFlow(false)

    private val picked = MutableSharedFlow<Parcelable>()

    /** Each picture picked on any page (a uri, a stock photo, a graphic shape). */
    val pickedData: SharedFlow<Parcelable> get() = picked

    /** Where the pages report the picture the user picked. */
    val itemSelection = ItemSelection()

    fun selectTemplate(template: Any?) {
        selectedTemplate.value = template
    }

    inner class ItemSelection {
        /** Sends [item] to the sheet, which returns it as its result and closes. */
        fun select(item: Parcelable) {
            viewModelScope.launch { picked.emit(item) }
        }
    }
}
