package rows

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passport.ui2.PassportScreenUtils

/**
 * One chip of a passport chip row: the item at the index as its text, then an 8-wide gap; a tap
 * hands the item to [onClick]. [kind] names the row it was made for.
 */
@Suppress("UNCHECKED_CAST")
class RowContent(
    @JvmField val kind: Int,
    private val items: List<*>,
    private val onClick: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        PassportScreenUtils.SelectionChip(items[index].toString(), false) { onClick(items[index]) }
        Spacer(Modifier.width(8.dp))
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
