package units

/** An integer offset in its packed form: x in the high 32 bits, y in the low 32 bits (as Compose's IntOffset). */
class PackedIntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()
}
