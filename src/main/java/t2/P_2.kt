package t2

/** Media3's Timeline.Period, under its obfuscated name. */
typealias P_2 = androidx.media3.common.Timeline.Period
