/*
 * Turns the insert sheet into a background picker with a fixed replace_background title, a tip
 * fallback that ignores mode, the COLLECTION, GALLERY and STOCK tabs, and its own mode key and
 * result key. The base class reads these overrides when it builds the view, so the pager, titles
 * and result routing follow them.
 */
package app.insertlayer.sheet

import android.os.Parcelable
import results.sendBundleResult
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.COLLECTION
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.GALLERY
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.STOCK

class ReplaceBackgroundBottomSheetFragment : InsertLayerBottomSheetFragment() {

    override val title: String get() = getString(R.string.replace_background)
    override val description: String
        get() = viewModel.currentLayerName.value.takeUnless { it.isBlank() }
            ?: getString(R.string.replace_image_tip)
    /**
     * STOCK stays at index 2, the page the base icon handlers jump to.
     */
    private val backgroundTabs = listOf(COLLECTION, GALLERY, STOCK)
    override val tabs: List<InsertTab> get() = backgroundTabs
    override val modeKey: String get() = "REPLACE_BACKGROUND"

    /**
     * A separate request key keeps background picks apart from layer picks.
     */
    override fun sendResult(data: Parcelable) = sendBundleResult(
        data = com.bumptech.glide.c_2.j("data" to data),
        fragment = this,
        requestKey = "BACKGROUND_REQUEST_KEY"
    )

}
