package androidx.compose.runtime

// The runtime's change-flag masks: two bits a parameter, the low one of each pair marks "same".
private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

/**
 * The runtime's updateChangedFlags (internal there), which compiled restart lambdas call: a
 * parameter known to be the same stays same, any other certainty becomes uncertain.
 */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return ((flags and changedMask) or
        (lowBits or (highBits shr 1)) or
        ((lowBits shl 1) and highBits))
}
