package common

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of the premium bottom sheet (layout 0x7f0d005c). */
class EditorCanvasBinding(
    private val rootView: LinearLayout,
    @JvmField val soloLifetimeButton: TextView,
    @JvmField val currentPrice: TextView,
    @JvmField val cross: ImageView,
    @JvmField val videoView: LottieAnimationView,
    @JvmField val period: TextView,
    @JvmField val price: TextView,
    @JvmField val description: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
