package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout la_cloth_item_view, the cloth item's frame. */
class LaClothItemViewBinding(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LaClothItemViewBinding = LaClothItemViewBinding(view as FrameLayout)
    }
}
