package app.passport.ui2

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import flags.CountryFlags

/** One country of the passport home's country row: a chip with the flag and name, marked when [selected]. */
@Composable
fun CountryChipView(country: String, selected: Boolean, onCountrySelected: (String) -> Unit) {
    FilterChip(
        selected = selected,
        onClick = { onCountrySelected(country) },
        label = { Text(CountryFlags.flagFor(country) + " " + country) },
    )
}
