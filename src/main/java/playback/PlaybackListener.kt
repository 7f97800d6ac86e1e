package playback

/** Media3's Player.Listener, under the name the restoration video tab's player listener implements. */
typealias PlaybackListener = androidx.media3.common.Player.Listener

/** Media3's PlaybackException, as the player listener receives it. */
typealias PlaybackError = androidx.media3.common.PlaybackException
