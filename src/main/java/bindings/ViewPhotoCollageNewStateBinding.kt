package bindings

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of the collage's empty state (view_photo_collage_new_state): an animation over the start button. */
class ViewPhotoCollageNewStateBinding(
    private val rootView: LinearLayout,
    @JvmField val btnCollageNewState: Button,
    @JvmField val lottieLoading: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
