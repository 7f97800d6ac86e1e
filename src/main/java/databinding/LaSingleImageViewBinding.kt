package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout la_single_image_view, the single image item's frame. */
class LaSingleImageViewBinding(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LaSingleImageViewBinding = LaSingleImageViewBinding(view as FrameLayout)
    }
}
