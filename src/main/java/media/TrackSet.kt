package media

/** media3's TrackGroup (tracks of the same content in different formats) under the name callers use. */
typealias TrackSet = androidx.media3.common.TrackGroup
