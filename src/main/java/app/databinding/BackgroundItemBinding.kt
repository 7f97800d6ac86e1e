package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding shared by the small two-button dialogs: the inflated root and its five looked-up
 * views, in the order the dialog's layout lists them.
 */
class BackgroundItemBinding(
    private val rootView: View,
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val third: View,
    @JvmField val fourth: View,
    @JvmField val fifth: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The custom size dialog's width field. */
    val widthInput: View get() = fifth

    /** The custom size dialog's height field. */
    val heightInput: View get() = first
}
