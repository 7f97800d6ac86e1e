package media

/** media3's player event listener (Player.Listener) under the name callers use. */
typealias PlayerListener = androidx.media3.common.Player.Listener
