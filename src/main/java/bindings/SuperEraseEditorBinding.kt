/*
 * Groups the super-erase editor's views, from the history buttons to the brush pad, behind a
 * ViewBinding. The public constructor takes every view already resolved, so whoever builds it does
 * the lookups, since the class finds nothing itself.
 */
package bindings

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/** View binding of the super-erase demo editor (layout fragment_velvavel_editor). */
class SuperEraseEditorBinding(
    private val rootView: ConstraintLayout,
    val bottomTools: BottomToolsView,
    val undoButton: ImageButton,
    val redoButton: ImageButton,
    val overlayImage: ImageView,
    val switchView: VelvaVelSwitchView,
    val saveButton: SaveButton,
    val toolbarLayout: ConstraintLayout,
    val removeObjectButton: RemoveObjectButton,
    val padView: IxveLioPadView,
) : ViewBinding {
    /**
     * The root comes back typed as plain View, so callers needing the ConstraintLayout must cast.
     */
    override fun getRoot(): View = rootView
}
