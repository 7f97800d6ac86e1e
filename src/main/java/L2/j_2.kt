package L2

/** Media3's TrackSelectionParameters under its shrunk name. */
typealias j_2 = androidx.media3.common.TrackSelectionParameters
