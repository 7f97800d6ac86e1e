/*
 * Implements the sheet body as a plain function object taking (ColumnScope, Composer, Int), so it
 * can be passed where a compiled composable lambda is expected. The layout is written once as a
 * composable lambda held in a property, and invoke hands the scope, composer and change flags
 * straight to it. The caller shares two MutableStates with it: selectedCountry is read on each
 * composition to draw the card and again when the button is clicked, and sheetVisible is only ever
 * written, to true, when the card is tapped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passport.ui2.HomeCountryClickAction
import flags.CountryFlags
import ixvelio.app.remove.R

/**
 * Body of the home country picker sheet: a title with a close button, the chosen country (tapping
 * it opens the country list sheet) and a button that confirms it. Closing settles on the device's
 * own country ([displayCountry]) and logs the close; confirming hands on the chosen one.
 */
class PassportContentLambda(
    @JvmField val onCountrySelected: (String) -> Unit,
    @JvmField val displayCountry: String,
    @JvmField val sheetVisible: MutableState<Any?>,
    @JvmField val selectedCountry: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Built once per instance and capturing the constructor's fields, so new callbacks or states
     * need a new instance.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
            // weight(1f) on the title takes the row's leftover width and pushes the close button
            // to the row's end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.passport_home_country_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                // Function types are erased, so this unchecked cast only relabels
                // onCountrySelected for HomeCountryClickAction's (String?) -> Unit parameter; 1 is
                // the kind handed to it.
                @Suppress("UNCHECKED_CAST")
                val close = HomeCountryClickAction(onCountrySelected as (String?) -> Unit, displayCountry, 1)
                IconButton(onClick = close) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            Text(
                text = stringResource(R.string.passport_home_country_message),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            // Read during composition, so a new value in selectedCountry recomposes this body; the
            // cast throws if the state holds null or a non-String, so it must hold a country
            // before the sheet is shown.
            val country = selectedCountry.value as String
            // A tap only sets sheetVisible to true; showing the list and changing selectedCountry
            // are left to whoever reads those states.
            OutlinedCard(
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth().clickable { sheetVisible.value = true },
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The flag and the country are joined by three spaces; weight(1f) lets the
                    // text fill the width the arrow icon leaves.
                    Text(
                        text = CountryFlags.flagFor(country) + "   " + country,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f),
                    )
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            }
            Spacer(Modifier.height(24.dp))
            // The country is read when the click happens rather than at composition, so the value
            // confirmed is the state's current one.
            Button(
                onClick = { onCountrySelected(selectedCountry.value as String) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
            ) {
                Text(stringResource(R.string.passport_home_country_continue))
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
