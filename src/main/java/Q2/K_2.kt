package Q2

import androidx.media3.common.util.ParsableBitArray

/**
 * Media3's bit reader (ParsableBitArray) under its obfuscated name, with the members compiled
 * callers use: [b] bits left, [i] read n bits, [h] read one bit, [u] skip n bits, [t] skip one bit.
 */
class K_2(@JvmField val bits: ParsableBitArray) {

    /** A reader over [data]. */
    constructor(data: ByteArray) : this(ParsableBitArray(data))

    fun b(): Int = bits.bitsLeft()

    fun i(numBits: Int): Int = bits.readBits(numBits)

    fun h(): Boolean = bits.readBit()

    fun u(numBits: Int) = bits.skipBits(numBits)

    fun t() = bits.skipBit()
}
