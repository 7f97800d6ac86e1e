/*
 * Runs when a country is picked. It calls zzy with the country event name and c_2.j's result for
 * the ("country", country) pair. It repeats this with the search event name and the ("text", text)
 * pair only when searchText holds non-blank text, and it calls onCountrySelected last. Example:
 * text "  " sends only the first event, while "fr" sends both.
 */
package app.passport.ui2

import androidx.compose.runtime.MutableState

class CountrySelectAction(
    @JvmField val country: String,
    @JvmField val onCountrySelected: (String) -> Unit,
    @JvmField val searchText: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        val countryParams = arrayOf(Pair("country", country))
        val bundle = com.bumptech.glide.c_2.j(*countryParams)
        n8.a_2.a().a.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_CLICK_COUNTRY", bundle)
        if (!(searchText.value as String).isBlank()) {
            val text = searchText.value as String
            val textParams = arrayOf(Pair("text", text))
            val searchBundle = com.bumptech.glide.c_2.j(*textParams)
            n8.a_2.a().a.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_SEARCH", searchBundle)
        }
        onCountrySelected(country)
        return
    }
}
