package collect

/** Guava's ImmutableList under the name callers use. */
typealias FixedList = com.google.common.collect.ImmutableList<Any>
