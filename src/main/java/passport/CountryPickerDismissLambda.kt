package passport

/**
 * Dismissal of the home country picker: settles on [country] (the device's own country) as
 * HomeCountryClickAction does; [variant] 1 also logs that the picker was closed.
 */
class CountryPickerDismissLambda(
    @JvmField val onCountrySelected: (String) -> Unit,
    @JvmField val country: String,
    @JvmField val variant: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        app.passport.ui2.HomeCountryClickAction(onCountrySelected as (String?) -> Unit, country, variant).invoke()
    }
}
