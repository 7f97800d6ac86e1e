package extractor

import codec.CodecAdapter

/** Told when a codec has rendered a frame to its output surface. */
interface FrameListener {
    fun onFrameRendered(codec: CodecAdapter, presentationTimeUs: Long, nanoTime: Long)
}
