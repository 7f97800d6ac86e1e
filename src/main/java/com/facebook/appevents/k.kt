package com.facebook.appevents

import durations.DurationValue
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Kotlin's Duration construction under its shrunk holder name. */
object k {
    /** [value] [unit]s as a Duration (toDuration), in the Long form of [DurationValue]. */
    @JvmStatic
    fun J(value: Long, unit: DurationUnit): Long = DurationValue.of(value.toDuration(unit))
}
