package qc

/** Default channel settings. */
object ChannelDefaults {
    /** The buffer size of a `Channel.BUFFERED` channel (system property, 64 by default). */
    @JvmStatic
    val capacity: Int =
        System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull()?.coerceAtLeast(1) ?: 64
}
