package holders

import android.view.View
import ixvelio.app.remove.customview.ProgressView

/**
 * Holds up to three values for one of several owners, picked by kind. Kind 11 is the splash
 * screen's view binding: its root layout, background image and progress view.
 */
class ValueHolder(
    @JvmField val value: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) {
    constructor(value: Any?, kind: Int) : this(value, null, null, kind)

    val root: View get() = value as View

    val loadingProgress: ProgressView get() = third as ProgressView
}
