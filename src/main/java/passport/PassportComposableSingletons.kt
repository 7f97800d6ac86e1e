package passport

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

/** The passport composables' fixed composable lambdas (created once, shared by every call). */
object PassportComposableSingletons {

    /** The country search field's placeholder text. */
    @JvmField
    val searchPlaceholder: (Composer, Int) -> Unit = compiled {
        Text(stringResource(R.string.passport_country_search_hint))
    }

    /** The country search field's leading search icon. */
    @JvmField
    val searchLeadingIcon: (Composer, Int) -> Unit = compiled {
        Icon(Icons.Filled.Search, contentDescription = null)
    }

    /** A composable lambda in the compiled form (composer, changed) that Java-shaped callers take. */
    @Suppress("UNCHECKED_CAST")
    private fun compiled(content: @Composable () -> Unit): (Composer, Int) -> Unit = content as (Composer, Int) -> Unit
}
