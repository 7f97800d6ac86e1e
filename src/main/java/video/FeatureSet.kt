package video

/** Media3's Player (what the video banner plays with), under the name the banner code casts to. */
typealias FeatureSet = androidx.media3.common.Player
