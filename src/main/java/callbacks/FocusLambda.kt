@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package callbacks

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusState
import app.passport.ui2.ExpandSheetAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Focus handler of the country search field ([variant] 25): when the field takes focus, the sheet
 * it sits in is expanded (after ExpandSheetAction's short pause), so the keyboard does not hide the list.
 */
class FocusLambda(
    @JvmField val variant: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: SheetState,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        if ((state as FocusState).isFocused) {
            val expand = ExpandSheetAction(sheetState)
            scope.launch { expand.invoke(this) }
        }
        return Unit
    }
}
