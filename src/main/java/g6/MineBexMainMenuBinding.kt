package g6

import android.view.View
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView

/**
 * View binding of the collage main menu (layout view_photo_collage_main_menu, inflated into the
 * menu view itself): the tab strip and one menu per tool.
 */
class MineBexMainMenuBinding(
    private val rootView: View,
    @JvmField val adjustMenu: AdjustMenuView,
    @JvmField val backgroundMenu: BackgroundMenuView,
    @JvmField val borderMenu: BorderMenuView,
    @JvmField val stabTool: EditorTabLayout,
    @JvmField val filterMenu: LutFilterMenuView,
    @JvmField val layoutMenu: LayoutMenuView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
