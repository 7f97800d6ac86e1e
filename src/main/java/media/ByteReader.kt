package media

/** Media3's ParsableByteArray (a byte array read at a moving position), under the name its callers use. */
typealias ByteReader = androidx.media3.common.util.ParsableByteArray
