package app.editor

/**
 * Where the automatic text or wire detection of the remove text / remove wire tools stands:
 * [DefaultEraseState] before a scan, [PremiumDialogCallback] when the scan found nothing to erase,
 * [ScannedMask] when it found something and holds its mask.
 */
sealed class EraseState(val kind: Int)

/** No scan has run yet. */
object DefaultEraseState : EraseState(0) {
    override fun toString(): String = "Default"
}
