package video

/**
 * Media3's Player (what the video banner plays with), under the name the banner code casts to;
 * null until the banner's player is built.
 */
typealias FeatureSet = androidx.media3.common.Player?
