/*
 * Renders one country chip per index. It reads countries[index] as a String and calls
 * CountryChips.CountryChip with whether that name equals selectedCountry and the shared
 * onCountrySelected. It then passes a d_2.m modifier of 8f to g5.a_2.d. Flags are built from
 * changed and the g and e checks as in CountryListContent, and N() replaces the body when K
 * returns false.
 */
package app.passport.ui2

import androidx.compose.runtime.K
import androidx.compose.runtime.N
import androidx.compose.runtime.T
import androidx.compose.runtime.e
import androidx.compose.runtime.g
import androidx.compose.runtime.p
import kotlin.jvm.internal.Lambda

class CountryListItemContent(
    @JvmField val countries: List<*>,
    @JvmField val selectedCountry: String?,
    @JvmField val onCountrySelected: (String) -> Unit
) : Lambda<Unit>(4), Function4<G.d_2, Int, androidx.compose.runtime.o_2, Int, Unit> {
    override fun invoke(itemScope: G.d_2, index: Int, composer: androidx.compose.runtime.o_2, changed: Int) {
        // Change flags for the item scope and index
        var dirty =
            if ((changed and 6) == 0) (if (composer.g(itemScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            // A null or non-String entry throws on this cast.
            val country = countries[index] as String
            composer.T(363292244)
            CountryChips.CountryChip(country, country == selectedCountry, onCountrySelected, composer, 0)
            g5.a_2.d(composer, androidx.compose.foundation.layout.d_2.m(k0.m_2.a, 8f))
            composer.p(false)
        } else {
            composer.N()
        }
    }
}
