package util

import flags.CountryFlags

/** The prefix shown before a country's name: its flag (see [CountryFlags.flagFor]). */
fun countryPrefix(country: String): String = CountryFlags.flagFor(country)
