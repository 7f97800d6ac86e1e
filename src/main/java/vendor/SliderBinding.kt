package vendor

import android.view.View

/** View binding of a slider row: its root view. */
class SliderBinding(@JvmField val root: View)
