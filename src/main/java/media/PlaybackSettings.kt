package media

/** media3's PlaybackParameters (speed and pitch) under the name callers use. */
typealias PlaybackSettings = androidx.media3.common.PlaybackParameters
