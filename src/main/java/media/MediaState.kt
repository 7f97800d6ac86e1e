package media

/** The playback error a session's analytics record as its pending error (media3's PlaybackException). */
typealias MediaState = androidx.media3.common.PlaybackException
