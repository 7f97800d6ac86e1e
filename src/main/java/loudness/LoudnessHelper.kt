package loudness

import android.media.LoudnessCodecController
import android.media.MediaCodec

/** Keeps the codecs registered with the platform's loudness controller (API 35 and up). */
class LoudnessHelper(@JvmField val controller: Any?) {
    @JvmField
    val codecs = HashSet<Any>()

    /** Drops [codec] from the set and from the controller, if it was registered. */
    fun unregister(codec: MediaCodec) {
        if (codecs.remove(codec)) {
            (controller as LoudnessCodecController?)?.removeMediaCodec(codec)
        }
    }
}
