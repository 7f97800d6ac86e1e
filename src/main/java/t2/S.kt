package t2

/** Media3's Timeline, under its obfuscated name. */
typealias S = androidx.media3.common.Timeline
