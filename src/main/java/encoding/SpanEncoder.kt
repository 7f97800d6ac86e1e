package encoding

import android.os.Parcel
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Writes the attributes of a text span into a Parcel, tag byte first, for the clipboard annotation
 * Compose reads back (Compose UI's EncodeHelper, internal there). [defaults] is the compiled
 * default-arguments mask: the parcel starts unset and the caller supplies it.
 */
class SpanEncoder(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    /** The parcel being written. */
    var parcel: Parcel? = null

    fun encodeByte(value: Byte) {
        requireNotNull(parcel).writeByte(value)
    }

    fun encodeFloat(value: Float) {
        requireNotNull(parcel).writeFloat(value)
    }

    /** The unit type (0 unspecified, 1 sp, 2 em) and, for a specified unit, its value. */
    fun encodeTextUnit(unit: TextUnit) {
        val type = when (unit.type) {
            TextUnitType.Sp -> 1
            TextUnitType.Em -> 2
            else -> 0
        }
        encodeByte(type.toByte())
        if (type != 0) encodeFloat(unit.value)
    }
}
