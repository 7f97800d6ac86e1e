@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package passport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.passport.ui2.CountrySelectAction

/**
 * Body of the country list sheet: the search field, then every country whose name contains the
 * query (ignoring case), the selected one marked; tapping a row logs the pick (and the search, if
 * any) and hands the country to [onCountrySelected]. Variant 0 of the decompiled
 * PassportSheetContent draws the same sheet.
 */
class CountrySheetContent(
    @JvmField val sheetState: SheetState,
    @JvmField val countries: List<*>,
    @JvmField val onCountrySelected: (String) -> Unit,
    @JvmField val selectedCountry: String?,
    @JvmField val query: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {

    private val content: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(horizontal = 16.dp)) {
            val text = query.value as String
            PassportComponents.CountrySearchField(text, sheetState, { query.value = it }, currentComposer, 0)
            val shown = countries.filterIsInstance<String>().filter { it.contains(text.trim(), ignoreCase = true) }
            LazyColumn(Modifier.fillMaxWidth()) {
                items(shown) { country ->
                    val select = CountrySelectAction(country, onCountrySelected, query)
                    PassportComponents.CountryRow(
                        Modifier.fillMaxWidth().clickable(onClick = select).padding(vertical = 4.dp),
                        country,
                        country == selectedCountry,
                        currentComposer,
                        0,
                    )
                    HorizontalDivider(color = Color.Black.copy(alpha = 0.08f))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A composable lambda held outside composable code is the runtime's ComposableLambda, which
        // Kotlin's cast to a 3-argument function type rejects (its arity reads as 2); it is invoked as one.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
