package input

import android.view.View

/** Something that takes text input for a [view] (Compose's internal text input service). */
interface TextInputHost {
    val view: View
}
