package flags

import java.util.Locale

/** Flag emoji of the countries the passport templates are listed under. */
object CountryFlags {

    /** The ISO 3166 code of each country, keyed by its US-English display name (as the lists show them). */
    private val codesByName: Map<String, String> by lazy {
        Locale.getISOCountries().associateBy { Locale("", it).getDisplayCountry(Locale.US) }
    }

    /**
     * The flag of [country] (a US-English country name, or a two-letter code): its code spelled in
     * regional indicator symbols. Empty when the name is not a known country.
     */
    @JvmStatic
    fun flagFor(country: String): String {
        val code = (codesByName[country] ?: country.takeIf { it.length == 2 && it.all(Char::isLetter) })
            ?.uppercase(Locale.US) ?: return ""
        val flag = StringBuilder()
        for (letter in code) {
            flag.appendCodePoint(0x1F1E6 + (letter - 'A'))
        }
        return flag.toString()
    }
}
