package saveoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.wrapper.RemoveObjectBinding
import ixvelio.app.remove.R

/** Kind of [RemoveObjectBinding] that binds the save options sheet (layout dialog_save_options). */
internal const val SAVE_OPTIONS_KIND = 31

/** Inflates the save options sheet into [parent] (attached when [attachToParent]) and binds it. */
fun RemoveObjectBinding.Companion.inflate(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
): RemoveObjectBinding {
    val root = inflater.inflate(R.layout.dialog_save_options, parent, false)
    if (attachToParent) parent?.addView(root)
    return RemoveObjectBinding(
        root,
        root.findViewById<View>(R.id.save_options_compose_view)!!,
        root.findViewById<View>(R.id.save_options_close_button)!!,
        root.findViewById<View>(R.id.save_options_save_button)!!,
        root.findViewById<View>(R.id.save_options_price_text)!!,
        SAVE_OPTIONS_KIND,
    )
}

/** The sheet's option cards. */
val RemoveObjectBinding.composeView: ComposeView
    get() = view(0) as ComposeView

val RemoveObjectBinding.closeButton: View
    get() = view(1)

val RemoveObjectBinding.saveButton: View
    get() = view(2)

/** The price line of the selected option. */
val RemoveObjectBinding.priceText: TextView
    get() = view(3) as TextView
