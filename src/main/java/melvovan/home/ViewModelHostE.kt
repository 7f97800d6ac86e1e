package melvovan.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** A host of view models with its own store (what ControllerFactory variant 0 makes for a screen part's scoped view models). */
class ViewModelHostE : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
