package ixvelio.app.remove.screen.selective

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of a segment item: the item itself and its label. */
class EditorMenuMainBinding(private val rootView: View, @JvmField val label: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
