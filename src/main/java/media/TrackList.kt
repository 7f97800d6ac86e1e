package media

/** media3's Tracks (the track groups of the current item) under the name callers use. */
typealias TrackList = androidx.media3.common.Tracks
