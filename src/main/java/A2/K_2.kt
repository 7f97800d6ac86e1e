package A2

/** Media3's ExoPlayer (its implementation class, under its obfuscated name). */
typealias K_2 = androidx.media3.exoplayer.ExoPlayer
