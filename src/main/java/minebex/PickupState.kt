package minebex

import kotlinx.coroutines.flow.StateFlow
import pickup.ItemMarker

/** Where the image-pick service's current pick stands (the service behind every [Te.ImageActionHandler]). */
val Te.ImageActionHandler.stateFlow: StateFlow<ItemMarker>
    get() = (this as Te.EditorScreenState).getState()
