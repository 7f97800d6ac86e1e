package app.video.slider

/** Told about the compare slider's playback; the slider keeps none. */
interface PlaybackListener
