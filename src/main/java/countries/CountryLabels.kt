package countries

import flags.CountryFlags

/** Country flag labels for the passport home sheet, over [CountryFlags]. */
object CountryLabels {
    /** The flag of [country] (see [CountryFlags.flagFor]); empty when no country is selected. */
    @JvmStatic
    fun flagFor(country: String?): String = if (country == null) "" else CountryFlags.flagFor(country)
}
