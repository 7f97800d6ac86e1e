package A3

/**
 * PlayerControlView's playback speed list (its private PlaybackSpeedAdapter) under its shrunk name,
 * as the list's row click reads it: [f] the selected row, [e] the speeds, [g] the control view.
 */
class l_2(private val adapter: Any) {
    /** The row of the current speed (PlaybackSpeedAdapter.selectedIndex). */
    val f: Int get() = declaredField(adapter.javaClass, "selectedIndex").getInt(adapter)

    /** The speeds offered, one a row (PlaybackSpeedAdapter.playbackSpeeds). */
    val e: FloatArray get() = declaredField(adapter.javaClass, "playbackSpeeds").get(adapter) as FloatArray

    /** The control view whose player the speed is set on. */
    val g: t_2 get() = outerControlView(adapter)
}

/** Sets the player's playback speed (PlayerControlView.setPlaybackSpeed). */
fun t_2.b(speed: Float) {
    val method = t_2::class.java.getDeclaredMethod("setPlaybackSpeed", Float::class.javaPrimitiveType)
    method.isAccessible = true
    method.invoke(this, speed)
}
