package icons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The search field's trailing icon ([variant] 3: the country search): a clear button, shown only
 * while there is text, that empties the query.
 */
class ClearIconContent(
    @JvmField val query: String,
    @JvmField val onQueryChange: (String) -> Unit,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        if (query.isNotEmpty()) {
            IconButton(onClick = { onQueryChange("") }) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
