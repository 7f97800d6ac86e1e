package util

/** androidx.core's Pair of two optional texts (e.g. the start and end of a date range). */
typealias ValuePair = androidx.core.util.Pair<String?, String?>
