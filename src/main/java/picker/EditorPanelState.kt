package picker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

/**
 * The title of the asset detail bar (PickerScreenContent2): the page shown and the number of
 * assets, e.g. "3/120"; [mode] is the bar's variant.
 */
@Suppress("UNCHECKED_CAST", "unused")
class EditorPanelState(
    val pagerState: PagerState,
    val items: LazyPagingItems<*>,
    val selectedState: Any?,
    val mode: Int,
) : (Any?, Any?) -> Any? {

    private val content: @Composable () -> Unit = {
        Text("${pagerState.currentPage + 1}/${items.itemCount}")
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        return Unit
    }
}
