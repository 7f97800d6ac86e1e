package passport

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passport.ui2.PassportScreenUtils

/**
 * One chip of the passport template screen's category row: the category at the item's index,
 * marked when it is [selectedCategory], then an 8-wide gap. A tap hands the category to
 * [onCategorySelected].
 */
@Suppress("UNCHECKED_CAST")
class CategoryItemContent(
    private val categories: List<*>,
    private val selectedCategory: String?,
    private val onCategorySelected: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val category = categories[index] as String
        PassportScreenUtils.SelectionChip(category, category == selectedCategory) { onCategorySelected(it) }
        Spacer(Modifier.width(8.dp))
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
