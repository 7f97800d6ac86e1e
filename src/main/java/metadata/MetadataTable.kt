package metadata

import java.nio.ByteBuffer

/** The emoji metadata table of a font, a flatbuffer table read in place from [buffer]. */
class MetadataTable {
    lateinit var buffer: ByteBuffer
    var bufferPosition = 0
    var vtableStart = 0
    var vtableSize: Short = 0
}
