package durations

/** Kotlin's DurationUnit, under the name the duration arithmetic uses. */
typealias TimeUnitValue = kotlin.time.DurationUnit
