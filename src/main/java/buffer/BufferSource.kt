/*
 * Adapts a SegmentedBuffer to the readable-buffer interface, consuming bytes from the buffer's
 * head as they are read, skipped or written out. readBytes writes the requested count into a fresh
 * SegmentedBuffer and wraps that in a new BufferSource. readUnsignedByte and skipBytes rethrow the
 * buffer's EOFException as IndexOutOfBoundsException, and readFully throws
 * IndexOutOfBoundsException when a read returns -1.
 */
package buffer

import com.facebook.appevents.o_2

import readable.ReadableBufferBase

import segmented.BufferSegmentPool
import segmented.SegmentedBuffer

import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * Readable buffer that serves its bytes from a [SegmentedBuffer].
 */
class BufferSource(private val buffer: SegmentedBuffer) : ReadableBufferBase() {

    override fun close() = buffer.clear()

    override fun readBytes(byteCount: Int) = BufferSource(
        SegmentedBuffer().apply {
            write(buffer, byteCount.toLong())
        },
    )

    // Drains byteCount bytes segment by segment into sink, recycling every segment that is used up.
    override fun writeBytesTo(sink: OutputStream, byteCount: Int) {
        var remaining = byteCount.toLong()
        o_2.g(buffer.size, 0L, remaining)
        var segment = buffer.head
        while (remaining > 0L) {
            // Takes the smaller of the bytes still wanted and the bytes left in this segment: with
            // remaining 10, pos 3 and limit 8, it writes 5 and then moves on to the next segment.
            // The !! relies on the buffer holding at least byteCount bytes.
            val count = Math.min(remaining, (segment!!.limit - segment.pos).toLong()).toInt()
            sink.write(segment.data, segment.pos, count)
            segment.pos += count
            // Shrinks size with each write so that readableBytes keeps matching the unread bytes.
            buffer.size -= count.toLong()
            remaining -= count.toLong()
            if (segment.pos == segment.limit) {
                val next = segment.pop()
                // Head moves to the next segment before the spent one is recycled, so the buffer
                // never points at a pooled segment.
                buffer.head = next
                BufferSegmentPool.recycle(segment)
                segment = next
            }
        }
    }

    override fun readInto(sink: ByteBuffer) = throw UnsupportedOperationException()
    override fun readFully(sink: ByteArray, bufferOffset: Int, byteCount: Int) {
        var remaining = byteCount
        var offset = bufferOffset
        while (remaining > 0) {
            // A read can return fewer bytes than asked, so the loop moves offset forward until the
            // whole count is filled.
            val read = buffer.read(sink, offset, remaining)
            if (read == -1) throw IndexOutOfBoundsException("EOF trying to read $remaining bytes")
            remaining -= read
            offset += read
        }
    }

    override fun readUnsignedByte() = try {
        // Masking maps the signed byte into 0..255, so a byte of -1 comes back as 255.
        buffer.readByte().toInt() and 0xFF
    } catch (e: EOFException) {
        throw IndexOutOfBoundsException(e.message)
    }

    override fun readableBytes() = buffer.size.toInt()

    override fun skipBytes(byteCount: Int) {
        try {
            buffer.skip(byteCount.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }
}
