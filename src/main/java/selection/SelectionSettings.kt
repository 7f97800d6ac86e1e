package selection

/** media3's DefaultTrackSelector.Parameters under the name callers use. */
typealias SelectionSettings = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
