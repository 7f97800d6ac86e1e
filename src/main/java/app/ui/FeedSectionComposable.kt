/*
 * Holds the arguments for one of sixteen composable screens or parts and replays them when invoked
 * with a composer. kind selects the callee, and data, onAction and onSelect are cast to that
 * callee's parameter types. changed is passed on with bit 0 set. The positions of onAction and
 * onSelect are not the same in every branch, so each branch fixes its own argument order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.runtime.o_2
import app.editor.navigation.EditorViewModel
import app.editor.navigation.RemoveBgUiState
import app.passport.ui.PlanState
import app.passport.ui2.AuthUiComponents
import app.passport.ui2.CountryViewModel
import app.passport.ui2.PassportScreenUtils
import app.remove.compose2.CompareViewItem
import app.remove.compose2.HomeFeedSection
import app.remove.compose2.HomeFeedSections
import app.remove.compose2.VelvaVelScreenWithViewModel
import app.screen.LoginUiState
import app.screen.LoginViewModel
import app.screen2.ScreenViewModel
import app.velvavel.ui.VelvaVelState
import app.util.ImageLoader
import app.util.PlanCard
import callbacks.ActionCallback
import callbacks.BrushSizeCallback
import callbacks.ValueCallback2
import enhance.VideoEnhanceContent
import login.LoginScreens
import app.viewmodel.factories.PhotoRepository
import navigation.NavController
import panels.AwaitAll
import toolbars.SuperEraseToolbars
import ui.Modifier
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.HomeFeedSectionConfig
import ixvelio.app.remove.network.model.EnhanceVideoTask

/**
 * The fields are untyped, so a wrong pairing of kind and arguments only shows up as a
 * ClassCastException inside invoke.
 */
class FeedSectionComposable(
    val data: Any,
    val onAction: Any,
    val onSelect: Any,
    val changed: Int,
    val kind: Int
) : BrushSizeCallback {

    // Same as the primary constructor, with the two trailing arguments taken in the other order
    constructor(data: Any, onSelect: Any, onAction: Any, changed: Int, kind: Int, swapped: Boolean) :
            this(data, onAction, onSelect, changed, kind)

    /**
     * Kind 15 falls to the else branch of invoke; the modifier is stored as onSelect and the video
     * task as data, matching that branch's casts.
     */
    constructor(modifier: Modifier, video: EnhanceVideoTask, onAction: ActionCallback, changed: Int) :
            this(video, onAction, modifier, changed, 15)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val defaults = p1 as o_2
        // For example, a stored changed of 6 becomes 7 before going through v_2.C. The composer
        // comes from p1, and p2 is never read.
        val changed = androidx.compose.runtime.v_2.C(this.changed or 1)
        // Any kind outside 0 to 14, not just 15, reaches VideoEnhanceItem, which takes the
        // modifier as its first argument.
        when (kind) {
            0  -> HomeFeedSections((data as List<HomeFeedSectionConfig>),  onAction as ValueCallback2, onSelect as Modifier, defaults, changed)
            1  -> HomeFeedSection((data as HomeFeedSectionConfig),  onAction as ValueCallback2, onSelect as Modifier, defaults, changed)
            2  -> CompareViewItem((data as FeedItemData),  onAction as ValueCallback2, onSelect as Modifier, defaults, changed)
            3  -> AwaitAll.RemoveBgPanel((data as RemoveBgPanelState), onAction as ActionCallback, onSelect as ActionCallback, defaults, changed)
            4  -> kotlin.jvm.internal.l_2.u((data as ActionCallback), onAction as HomeUiState, onSelect as Modifier, defaults, changed)
            5  -> LoginScreens.LoginScreen((data as ActionCallback), onAction as LoginViewModel, onSelect as Modifier, defaults, changed)
            6  -> LoginScreens.LoginContent((data as LoginUiState), onAction as ValueCallback2, onSelect as Modifier, defaults, changed)
            // Kinds 7, 12, 13 and 14 pass onSelect before onAction, and kind 9 passes onSelect
            // second and onAction third.
            7  -> ImageLoader.PlanCard((data as PlanState), onSelect as ActionCallback, onAction as ValueCallback2, defaults, changed)
            8  -> SuperEraseToolbars.VelvaVelToolbar((data as VelvaVelState), onAction as ValueCallback2, onSelect as ActionCallback, defaults, changed)
            9  -> VelvaVelScreenWithViewModel((data as ActionCallback),  onSelect as Modifier, onAction as ScreenViewModel, defaults, changed)
            10 -> kotlin.jvm.internal.l_2.t((data as EditorViewModel), onAction as ActionCallback, onSelect as Modifier, defaults, changed)
            11 -> kotlin.jvm.internal.l_2.s((data as RemoveBgUiState), onAction as ActionCallback, onSelect as Modifier, defaults, changed)
            12 -> AuthUiComponents.CountryDropdown((data as List<String>), onSelect as String, onAction as ValueCallback2, defaults, changed)
            13 -> AuthUiComponents.CountryTextField((data as String), onSelect as PhotoRepository, onAction as ValueCallback2, defaults, changed)
            14 -> PassportScreenUtils.TemplateSelectionScreen((data as CountryViewModel), onSelect as NavController, onAction as ValueCallback2, defaults, changed)
            else -> VideoEnhanceContent.VideoEnhanceItem((onSelect as Modifier), (data as EnhanceVideoTask), onAction as ActionCallback, defaults, changed)
        }
        return Unit
    }
}
