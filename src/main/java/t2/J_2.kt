package t2

/** Media3's Player, under its obfuscated name. */
typealias J_2 = androidx.media3.common.Player
