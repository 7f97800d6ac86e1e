/*
 * Renders one entry of the country list for a given index. It reads that entry of countries as a
 * String and emits a layout node set up from E.y_2.a's policy. Inside that node it calls
 * CountrySheetComponents.CountryRow, marked selected when the entry equals selectedCountry and
 * wired to a cached CountrySelectAction, then makes an X0_2.b call. The composer is passed through
 * every step.
 */
package app.passport.ui2

import W.X0_2
import androidx.compose.runtime.*
import androidx.compose.runtime.MutableState as a0_2
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class CountryListContent(
    @JvmField val countries: ArrayList<*>,
    @JvmField val onCountrySelected: (String) -> Unit,
    @JvmField val selectedCountry: String?,
    @JvmField val searchText: a0_2<*>
) : Lambda<Unit>(4), Function4<G.d_2, Int, androidx.compose.runtime.o_2, Int, Unit> {
    override fun invoke(itemScope: G.d_2, index: Int, composer: androidx.compose.runtime.o_2, changed: Int) {
        // Change flags for the item scope and index
        var dirty =
            if ((changed and 6) == 0) (if (composer.g(itemScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // The body runs when K receives dirty bit 0 and the test (dirty and 0x93) != 146. Since
        // 0x93 keeps the values 128, 16, 2 and 1, the test is false only when 128, 16 and 2 are
        // set and 1 is clear. Example: changed = 0 with both checks false gives dirty = 2 or 16 =
        // 18, and 18 masked is 18, so the test is true.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            // countries is untyped, so a null or non-String entry throws on this cast, and index
            // must lie inside the list.
            val country = countries[index] as String
            composer.T(-1411299737)
            val modifier = k0.m_2.a
            val columnPolicy = E.y_2.a(E.k.c, k0.c_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = g5.a_2.w(composer, modifier)
            val nodeFactory = J0.k.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, J0.k.f, columnPolicy)
            androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
            val setCompositeKeyHash = J0.k.g
            if (composer.O || composer.H() != compositeKeyHash) {
                // s7.a_2.o is called only when composer.O is true or H() differs from the hash
                // read from P before the node was started.
                s7.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, J0.k.d, materializedModifier)
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.a, 0f, 4f, 1)
            composer.T(-1485781084)
            val countryChanged = composer.g(country)
            val onSelect = onCountrySelected
            // The action is rebuilt only when the g check on country or onSelect returns true, or
            // when H() returns k.a. searchText is captured but is not part of the check.
            val invalid = countryChanged or composer.g(onSelect)
            var action = composer.H()
            if (invalid || action == androidx.compose.runtime.k.a) {
                action = CountrySelectAction(country, onSelect, searchText)
                composer.e0(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as () -> Unit
            composer.p(false)
            // Selection is plain string equality, so a null selectedCountry marks no row. The
            // click reaches a_2.e as onClick, with false, null and 7 passed as given.
            CountrySheetComponents.CountryRow(
                androidx.compose.foundation.a_2.e(fillMaxWidth, false, null, onClick, 7),
                country,
                selectedCountry == country,
                composer,
                0
            )
            X0_2.b(null, 0f, r0.s_2.b(r0.s_2.b, 14, 0.08f), composer, 384, 3)
            // This branch makes two T(...) calls, one X() call, two p(false) calls and this
            // p(true) call in a fixed order, and edits should keep that order balanced.
            composer.p(true)
            composer.p(false)
        } else {
            composer.N()
        }
    }
}
