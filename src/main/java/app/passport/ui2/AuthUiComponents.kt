@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.passport.ui2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import callbacks.ValueCallback2
import passport.PassportComponents

/** The passport country composables under the names the feed's dispatcher calls them by; see [PassportComponents]. */
object AuthUiComponents {

    /** The country list sheet ([PassportComponents.CountryPickerSheet]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CountryDropdown(countries: List<String>, selectedCountry: String, onCountrySelected: ValueCallback2, composer: Composer, changed: Int) {
        PassportComponents.CountryPickerSheet(countries, selectedCountry, onCountrySelected as (String) -> Unit, composer, changed)
    }

    /** The country list sheet, called from composable code: picking a country hands it to [onCountrySelected]. */
    @Composable
    @JvmName("CountryDropdownContent")
    fun CountryDropdown(countries: List<String>, selectedCountry: String, onCountrySelected: (String) -> Unit) {
        PassportComponents.CountryPickerSheet(countries, selectedCountry, onCountrySelected, currentComposer, 0)
    }

    /** The country search field ([PassportComponents.CountrySearchField]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CountryTextField(query: String, sheetState: SheetState, onQueryChange: ValueCallback2, composer: Composer, changed: Int) {
        PassportComponents.CountrySearchField(query, sheetState, onQueryChange as (String) -> Unit, composer, changed)
    }
}
