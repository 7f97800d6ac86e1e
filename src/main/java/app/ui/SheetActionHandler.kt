@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A button of the services sheet: runs [action] (accept for kind 0, skip for kind 1), then hides
 * the sheet and, once it is hidden, reports the sheet closed through [onClosed].
 */
class SheetActionHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: SheetState,
    @JvmField val action: dc.a_2,
    @JvmField val onClosed: dc.a_2,
    @JvmField val kind: Int,
) : dc.a_2 {
    override fun invoke(): Any? {
        action.invoke()
        hideSheet(scope, sheetState, onClosed)
        return Unit
    }
}

/**
 * A tool of the services sheet: hands the tapped service to [onItemClick], then hides the sheet
 * and, once it is hidden, reports the sheet closed through [onClosed]. Kind 0 serves the new tools
 * section, kind 1 the category sections.
 */
class ItemClickHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: SheetState,
    @JvmField val onItemClick: dc.c_2,
    @JvmField val onClosed: dc.a_2,
    @JvmField val kind: Int,
) : dc.c_2 {
    override fun invoke(item: Any?): Any? {
        onItemClick.invoke(item)
        hideSheet(scope, sheetState, onClosed)
        return Unit
    }
}

/** Hides the sheet; when it is no longer visible afterwards, [onClosed] runs. */
private fun hideSheet(scope: CoroutineScope, sheetState: SheetState, onClosed: dc.a_2) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) onClosed.invoke()
    }
}
