package databinding

import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import tooltip.EditorTool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.RemoveObjectResultView
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/** View binding of the remove-object screen (R.layout.activity_remove_object). */
class RemoveObjectBinding(
    private val rootView: FrameLayout,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val vSnapPad: IxveLioPadView,
    @JvmField val miniMapView: ImageView,
    @JvmField val btnPreview: ImageView,
    @JvmField val btnErase: TextView,
    @JvmField val tipAdjust: View,
    @JvmField val menuLayout: LinearLayout,
    @JvmField val autoAiSwitch: VelvaVelSwitchView,
    @JvmField val toolDropsContainer: FrameLayout,
    @JvmField val manualTools: ManualToolsView,
    @JvmField val autoTool: AutoAiToolView,
    @JvmField val toolSwitcherRemoveObject: BottomToolsView,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val autoAiTooltipStub: ViewStub,
    @JvmField val mixModeTooltipStub: ViewStub,
    @JvmField val tabOnboardingTooltipStub: ViewStub,
    @JvmField val tutorialStub: ViewStub,
    /** The original picture's layer over the canvas, shown while comparing. */
    @JvmField val resultView: RemoveObjectResultView,
    /** The erase button's look (plain or super erase), set by the state renderer. */
    @JvmField val brushTypeView: RemoveObjectButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The erase canvas under the name the screen's callbacks use. */
    @JvmField val padView: IxveLioPadView = vSnapPad

    /** The erase pad under the name the toolbar callbacks read. */
    val canvasView: IxveLioPadView get() = vSnapPad

    /** The super-erase switch under the name the premium callback uses. */
    val toolPanel: VelvaVelSwitchView get() = autoAiSwitch

    /** The preview button, held to compare with the original, under the name the compare listener uses. */
    val btnCompare: ImageView get() = btnPreview

    /** The auto-AI object list under the name the state renderer uses. */
    @JvmField val autoAiToolView: AutoAiToolView = autoTool

    /** The auto-AI object list under the name the action-state collector uses. */
    val autoAiTool: AutoAiToolView get() = autoTool

    /** The super-erase switch under the name the state renderer uses. */
    @JvmField val velvaVelSwitch: VelvaVelSwitchView = autoAiSwitch

    /** The brush size circle shown over the canvas while the size slider is dragged. */
    val brushSizePreview: View get() = rootView.findViewById<View>(R.id.brushSizePreview)!!

    /** The auto-AI object list under the name the mask-list toggle uses. */
    val maskListView: AutoAiToolView get() = autoTool

    /** The tool switcher, whose manual tab the tutorial state selects. */
    val toolbar: ToolSwitcher get() = ToolSwitcher(toolSwitcherRemoveObject)

    /** The tool switcher's tabs: [manualTools]'s button is the MANUAL tab. */
    class ToolSwitcher(switcher: BottomToolsView) {
        val manualTools = Tab(switcher.getTabAt(EditorTool.MANUAL.ordinal)!!.view)
    }

    class Tab(val button: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoveObjectBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoveObjectBinding {
            val root = inflater.inflate(R.layout.activity_remove_object, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): RemoveObjectBinding = RemoveObjectBinding(
            view as FrameLayout,
            view.require(R.id.topAppBar),
            view.require(R.id.vSnapPad),
            view.require(R.id.miniMapView),
            view.require(R.id.btnPreview),
            view.require(R.id.btnErase),
            view.require(R.id.tipAdjust),
            view.require(R.id.menuLayout),
            view.require(R.id.autoAiSwitch),
            view.require(R.id.toolDropsContainer),
            view.require(R.id.manualTools),
            view.require(R.id.autoTool),
            view.require(R.id.toolSwitcherRemoveObject),
            view.require(R.id.bottomBar),
            view.require(R.id.autoAiTooltipStub),
            view.require(R.id.mixModeTooltipStub),
            view.require(R.id.tabOnboardingTooltipStub),
            view.require(R.id.tutorialStub),
            view.require(R.id.resultView),
            view.require(R.id.brushTypeView),
        )

        private fun <T : View> View.require(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
