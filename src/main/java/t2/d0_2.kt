package t2

/** Media3's VideoSize, under its obfuscated name. */
typealias d0_2 = androidx.media3.common.VideoSize
