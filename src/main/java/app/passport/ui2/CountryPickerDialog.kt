package app.passport.ui2

import androidx.compose.runtime.Composer
import passport.PassportComponents

/** The home screen's country picker (a bottom sheet of countries), in its compiled form. */
object CountryPickerDialog {

    /** Shows [countries]; picking one calls [onCountrySelected]. */
    @JvmStatic
    fun content(countries: List<String>, onCountrySelected: (String) -> Unit, composer: Composer, changed: Int) {
        PassportComponents.CountryPicker(countries, onCountrySelected, composer, changed)
    }
}
