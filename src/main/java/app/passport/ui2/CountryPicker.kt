package app.passport.ui2

import androidx.compose.runtime.Composer
import passport.PassportComponents

/** The home screen's country picker in its compiled form (composer and change flags); see [PassportComponents.CountryPicker]. */
fun CountryPicker(countries: List<*>, onCountrySelected: (String) -> Unit, composer: Composer, changed: Int) {
    PassportComponents.CountryPicker(countries, onCountrySelected, composer, changed)
}
