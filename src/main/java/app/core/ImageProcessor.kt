package app.core

/** Media3's ExoPlayer.Builder, under the name the video trimmer's player is built through ([build]). */
typealias ImageProcessor = androidx.media3.exoplayer.ExoPlayer.Builder
