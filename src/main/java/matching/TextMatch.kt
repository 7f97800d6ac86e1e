package matching

/** A regex match, under the name callers use. */
typealias TextMatch = MatchResult

/** The match's index range in the input. */
fun MatchResult.span(): IntRange = range
