package passport

/**
 * Dismissal of the country list sheet: hands the selection callback a fixed value chosen by [kind]
 * (0: null, meaning nothing was picked; any other: the empty name), as PlanCallback does for plans.
 */
class CountrySelectedDismissLambda(
    @JvmField val kind: Int,
    @JvmField val onCountrySelected: (String) -> Unit,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onCountrySelected as (String?) -> Unit).invoke(if (kind == 0) null else "")
    }
}
