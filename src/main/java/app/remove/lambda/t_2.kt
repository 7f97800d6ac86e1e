package app.remove.lambda

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * A popup's placement state (Compose's PopupLayout): the coordinates of what it is anchored to,
 * their layout direction and the measured size of its content (null until measured).
 */
class t_2 {
    var parentLayoutCoordinates: LayoutCoordinates? = null
    var parentLayoutDirection: LayoutDirection = LayoutDirection.Ltr
    var popupContentSize_bOM6tXw: IntSize? = null
    /** Places the popup against its anchor. */
    lateinit var positionProvider: PopupPositionProvider

    companion object {
        /** The coordinates [popup] is anchored to, if known yet. */
        @JvmStatic
        fun i(popup: t_2): LayoutCoordinates? = popup.parentLayoutCoordinates
    }
}

/** Whether these coordinates are still attached to the layout (LayoutCoordinates.isAttached). */
internal fun LayoutCoordinates.f(): Boolean = isAttached
