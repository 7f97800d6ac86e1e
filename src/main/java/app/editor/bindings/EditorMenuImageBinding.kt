package app.editor.bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import includes.SampleDoneBinding
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

/**
 * View binding of the layer editor's image layer menu (EditorMenuImageView): its option buttons,
 * the done button, the sample badge and sample-done row, the thumbnail and title, the colour list
 * and the scroller holding the options.
 */
class EditorMenuImageBinding(
    private val rootView: View,
    @JvmField val optionColor: LayerActionItemView,
    @JvmField val btnDone: TextView,
    @JvmField val btnOutline: LayerActionItemView,
    @JvmField val btnShadow: LayerActionItemView,
    @JvmField val sampleBadge: ImageView,
    @JvmField val optionFlip: LayerActionItemView,
    @JvmField val optionAdjust: LayerActionItemView,
    @JvmField val sampleDoneGroup: LinearLayout,
    @JvmField val sampleDone: SampleDoneBinding,
    @JvmField val optionLock: LayerActionItemView,
    @JvmField val optionCrop: LayerActionItemView,
    @JvmField val optionRotate: LayerActionItemView,
    @JvmField val optionCutout: LayerActionItemView,
    @JvmField val optionMask: LayerActionItemView,
    @JvmField val optionFilter: LayerActionItemView,
    @JvmField val thumbnail: EditorMenuThumbnailImageView,
    @JvmField val recyclerView: EpoxyRecyclerView,
    @JvmField val scroller: NestedScrollView,
    @JvmField val title: TextView,
) : ViewBinding {

    /** The colour list, shown for graphic layers only. */
    val colorRow: EpoxyRecyclerView get() = recyclerView

    override fun getRoot(): View = rootView
}
