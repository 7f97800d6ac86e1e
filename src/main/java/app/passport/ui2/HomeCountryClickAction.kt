/*
 * Forwards a country choice in a way chosen by variant. Variant 0 passes country straight on.
 * Variant 1 first calls zzy with the close event name and an empty Bundle. Any other variant
 * passes country even when it is null, while variants 0 and 1 throw on a null country before the
 * callback runs.
 */
package app.passport.ui2

import android.os.Bundle

class HomeCountryClickAction(
    @JvmField val onCountrySelected: (String?) -> Unit,
    @JvmField val country: String?,
    @JvmField val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val selected = country!!
                onCountrySelected(selected)
                return
            }

            1 -> {
                val bundle = Bundle()
                n8.a_2.a().a.zzy("PASSPORT_MAKER_HOME_COUNTRY_CLICK_CLOSE", bundle)
                val selected = country!!
                onCountrySelected(selected)
                return
            }

            else -> onCountrySelected(country)
        }
    }
}
