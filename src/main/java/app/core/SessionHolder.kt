package app.core

/** Media3's ExoPlayer, under the name the restoration video tab holds its player by. */
typealias SessionHolder = androidx.media3.exoplayer.ExoPlayer
