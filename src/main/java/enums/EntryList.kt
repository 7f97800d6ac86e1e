package enums

/** Kotlin's EnumEntries, the list of an enum's values. */
typealias EntryList = kotlin.enums.EnumEntries<*>
