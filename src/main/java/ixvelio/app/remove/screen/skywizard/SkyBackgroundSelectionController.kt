package ixvelio.app.remove.screen.skywizard

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.c0_2
import ixvelio.app.remove.data.PhotoBackground

/**
 * The sky wizard's strip of sky backgrounds of the selected category. The chosen sky (matched by
 * its url) is framed; while the user is not premium every sky shows the Pro badge. Each change of
 * the list, the selection or the premium state rebuilds the models.
 */
class SkyBackgroundSelectionController : EpoxyController() {

    private var backgroundsValue by SkyBackgroundChangeObserver(this, 0, true)
    private var selectedItemIdValue by SkyBackgroundChangeObserver(this, 1, true)
    private var proUserValue by SkyBackgroundChangeObserver(this, 2)

    /** Told which sky the user tapped. */
    var onBackgroundSelected: ((PhotoBackground) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    val backgrounds: List<PhotoBackground>?
        get() = backgroundsValue as List<PhotoBackground>?

    val selectedItemId: String?
        get() = selectedItemIdValue as String?

    val isProUser: Boolean
        get() = proUserValue as Boolean

    fun setBackgrounds(backgrounds: List<PhotoBackground>?) {
        backgroundsValue = backgrounds
    }

    fun setSelectedItemId(id: String?) {
        selectedItemIdValue = id
    }

    fun setProUser(proUser: Boolean) {
        proUserValue = proUser
    }

    override fun buildModels() {
        val selectedId = selectedItemId
        val proUser = isProUser
        backgrounds?.forEachIndexed { index, background ->
            val model = SkyBackgroundItemModel()
            model.id(background.url ?: background.name ?: index.toString())
            model.requiredFlags.set(0)
            model.background = background
            model.itemSelected = selectedId != null && background.url == selectedId
            model.pro = !proUser
            model.clickListener = c0_2(com.unity3d.ads.adplayer.a_2(this, 24))
            add(model)
        }
    }

    companion object {
        /** A sky item was tapped (a_2 case 24): the listener gets its background. */
        @JvmStatic
        fun onBackgroundClick(
            controller: SkyBackgroundSelectionController,
            model: SkyBackgroundItemModel,
            view: BackgroundItemView,
            clickedView: android.view.View?,
            position: Int,
        ) {
            val background = model.background ?: return
            controller.onBackgroundSelected?.invoke(background)
        }
    }
}
