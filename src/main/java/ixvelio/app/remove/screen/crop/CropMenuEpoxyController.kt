package ixvelio.app.remove.screen.crop

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import listeners.ClickAdapter

/**
 * The crop menu: rotate and flip, then the crop presets. The selected preset is highlighted; rotate
 * and flip are one-off actions and are never shown as selected. A tap goes to [onItemClick].
 */
class CropMenuEpoxyController(private val context: Context) : EpoxyController() {

    /** The menu's items in the order shown. */
    val items: List<AspectRatio> = listOf(
        AspectRatioRotate.rotate,
        AspectRatioFlip.flip,
        AspectRatioFree.free,
        AspectRatioOriginal.original,
        AspectRatioAva.ava,
        AspectRatioPost.post,
        AspectRatioStory.story,
    )

    /** The crop preset in use; free cropping until another is picked. */
    var selectedRatio: AspectRatio = AspectRatioFree.free
        set(value) {
            field = value
            requestModelBuild()
        }

    var onItemClick: ((AspectRatio) -> Unit)? = null

    override fun buildModels() {
        for (item in items) {
            val model = CropItemViewModel()
            model.id(item.label)
            model.title = context.getString(item.titleRes)
            model.flags.set(0)
            model.icon = item.iconRes
            model.itemSelected = item === selectedRatio
            model.clickListener = ClickAdapter(OnModelClickListener<CropItemViewModel, Any> { _, _, _, _ -> onClick(item) })
            model.addTo(this)
        }
    }

    private fun onClick(item: AspectRatio) {
        if (item !is AspectRatioRotate && item !is AspectRatioFlip) selectedRatio = item
        onItemClick?.invoke(item)
    }
}
