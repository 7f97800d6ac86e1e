package media

/** Media3's ExoPlayer.Builder, under the name the restoration video tab builds its player through ([build]). */
typealias PlayerBuilder = androidx.media3.exoplayer.ExoPlayer.Builder
