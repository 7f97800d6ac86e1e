package enhancement

import screenstate.UiEvent

/** The enhance screen's model tab was picked: rerun enhancement with [serverModel]. */
class IconTab(val serverModel: Int) : UiEvent
