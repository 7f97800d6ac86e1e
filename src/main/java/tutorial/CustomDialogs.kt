package tutorial

import ixvelio.app.remove.R

/**
 * One-time tips shown next to a control. [prefKey] records that the tip was shown, so it is shown
 * once per install.
 */
enum class CustomDialogs(val messageRes: Int, val prefKey: String) {
    /** Points at the erase button the first time a selection can be removed. */
    REMOVAL(R.string.tip_removal, "SHOWN_REMOVAL_TUTORIAL"),
}
