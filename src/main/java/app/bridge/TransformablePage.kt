/*
 * Value type for one page of items together with the offset of its original page.
 * originalPageOffsets always holds exactly one element, the hint offset. Equality, hashing and
 * toString use the array's contents rather than its identity.
 */
package app.bridge

import java.util.Arrays

class TransformablePage(
    @JvmField val hintOriginalPageOffset: Int,
    @JvmField val data: List<Any?>
) {
    @JvmField val originalPageOffsets: IntArray = intArrayOf(hintOriginalPageOffset)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclasses never compare equal.
        if (other == null || other.javaClass != TransformablePage::class.java) return false
        val page = other as TransformablePage
        if (!Arrays.equals(originalPageOffsets, page.originalPageOffsets)) return false
        if (data != page.data) return false
        if (hintOriginalPageOffset != page.hintOriginalPageOffset) return false
        return true
    }

    override fun hashCode(): Int {
        // Every field contributes, and the total is multiplied by 31 once more at the end.
        return ((Arrays.hashCode(originalPageOffsets) * 31 + data.hashCode()) * 31 + hintOriginalPageOffset) * 31
    }

    override fun toString(): String {
        return "TransformablePage(originalPageOffsets=" + Arrays.toString(originalPageOffsets) + ", data=" + data + ", hintOriginalPageOffset=" + hintOriginalPageOffset + ", hintOriginalIndices=null)"
    }

    companion object {
        /**
         * Shared empty page: offset 0 and no items.
         */
        @JvmField
        val EMPTY = TransformablePage(0, emptyList())
    }
}
