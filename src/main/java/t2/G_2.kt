package t2

/** Media3's Player.Events (the events of one onEvents call), under its obfuscated name. */
typealias G_2 = androidx.media3.common.Player.Events
