package t2

/** Media3's Player (BasePlayer, under its obfuscated name). */
typealias e_2 = androidx.media3.common.Player
