package app.editor

/** Erase state of a scan that found no text or wire, so there is no mask to erase. */
class PremiumDialogCallback private constructor() : EraseState(1) {
    override fun toString(): String = "NoMask"

    companion object {
        /** The one "nothing found" state (text scans name it NO_MASK, wire scans EMPTY). */
        @JvmField
        val NO_MASK: PremiumDialogCallback = PremiumDialogCallback()

        @JvmStatic
        val EMPTY: PremiumDialogCallback get() = NO_MASK
    }
}
