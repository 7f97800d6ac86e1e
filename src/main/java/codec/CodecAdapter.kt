/*
 * Abstracts the MediaCodec operations a renderer drives. Input goes through a dequeued index and
 * its buffer, then is queued either plainly or with CryptoData. Output is taken by a dequeued
 * index with its BufferInfo and then released, either with or without a render timestamp. flush
 * and release end the codec's work, and rendered-frame events reach a FrameListener on the given
 * handler.
 */
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoding.CryptoData
import extractor.FrameListener
import java.nio.ByteBuffer

/** The calls a video/audio renderer makes on its media codec. */
interface CodecAdapter {
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int
    fun getOutputFormat(): MediaFormat
    fun getInputBuffer(i: Int): ByteBuffer?
    fun getOutputBuffer(i: Int): ByteBuffer?
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int)
    fun releaseOutputBuffer(i: Int)
    fun releaseOutputBuffer(i: Int, renderTimestampNs: Long)
    fun flush()
    fun release()
    fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler)
    fun setOutputSurface(surface: Surface?)
    fun detachOutputSurface()
    fun setParameters(param: Bundle)
    fun setVideoScalingMode(i: Int)
}
