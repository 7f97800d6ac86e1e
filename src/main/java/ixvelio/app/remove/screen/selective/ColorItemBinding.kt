package ixvelio.app.remove.screen.selective

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** View binding of a mask point: its frame, the adjustment icon and the value label over it. */
class ColorItemBinding(
    private val rootView: FrameLayout,
    @JvmField val icon: AppCompatImageView,
    @JvmField val container: FrameLayout,
    @JvmField val label: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
