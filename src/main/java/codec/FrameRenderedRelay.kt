package codec

import android.media.MediaCodec
import extractor.FrameListener

/** Passes a codec's rendered-frame events on to [listener], naming the adapter they came from. */
class FrameRenderedRelay(
    private val adapter: CodecAdapter,
    private val listener: FrameListener,
    private val kind: Int,
) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
