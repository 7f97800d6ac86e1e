package countries

/** The country flag labels (flagFor), under the name the passport home sheet calls them by; see [flags.CountryFlags]. */
typealias CountryLabels = flags.CountryFlags
