package screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passport.ui2.PassportScreenUtils
import ixvelio.app.remove.R

/**
 * The "All" chip that opens the passport template screen's category row: marked while no category
 * is chosen ([selectedCategory] empty), a tap hands its label to [onCategorySelected] (which the
 * screen takes as clearing the choice), then an 8-wide gap. [kind] names the row it was made for.
 */
@Suppress("UNCHECKED_CAST")
class SelectedCategoryContent(
    @JvmField val kind: Int,
    private val selectedCategory: String?,
    private val onCategorySelected: (Any?) -> Any?,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.() -> Unit = {
        PassportScreenUtils.SelectionChip(
            stringResource(R.string.passport_filter_all),
            selectedCategory.isNullOrEmpty(),
        ) { onCategorySelected(it) }
        Spacer(Modifier.width(8.dp))
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
