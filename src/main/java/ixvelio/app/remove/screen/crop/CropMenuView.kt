package ixvelio.app.remove.screen.crop

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.EditorViewFactory
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The crop screen's menu (rotate, flip and the crop presets) in one horizontal row; its
 * controller is built by [EditorViewFactory] kind 15. The screen sets the selected preset and
 * takes the taps.
 */
class CropMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EpoxyRecyclerView(context, attrs) {

    val controller: CropMenuEpoxyController by lazy(LazyThreadSafetyMode.NONE) {
        EditorViewFactory(context, 15).invoke() as CropMenuEpoxyController
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setController(controller)
        controller.requestModelBuild()
    }

    /** The preset shown as selected. */
    fun setSelected(ratio: AspectRatio) {
        if (controller.selectedRatio !== ratio) controller.selectedRatio = ratio
    }

    /** A tapped item (a preset, rotate or flip) goes to [listener]. */
    fun setOnItemClick(listener: (AspectRatio) -> Any?) {
        controller.onItemClick = { listener(it) }
    }
}
