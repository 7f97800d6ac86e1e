@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passport.ui2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import passport.PassportComponents

/** The country sheet's pieces under the names the decompiled sheet bodies call them by; see [PassportComponents]. */
object CountrySheetComponents {

    /** The country search field ([PassportComponents.CountrySearchField]). */
    @JvmStatic
    fun SearchField(query: String, sheetState: SheetState, onQueryChange: (String) -> Unit, composer: Composer, changed: Int) {
        PassportComponents.CountrySearchField(query, sheetState, onQueryChange, composer, changed)
    }

    /** One country row ([PassportComponents.CountryRow]). */
    @JvmStatic
    fun CountryRow(modifier: Modifier, country: String, selected: Boolean, composer: Composer, changed: Int) {
        PassportComponents.CountryRow(modifier, country, selected, composer, changed)
    }
}
