/*
 * Runs one of about two dozen parameterless actions, chosen by an integer id, against a receiver
 * held as Any. The id-to-call mapping lives in invoke. Most branches cast the receiver to the type
 * the id expects and make one call on it: toggling visibility, updating view-model state flows,
 * navigating, redrawing a border view, or opening the camera or permission flows. The top-level
 * private functions hold the longer branches. invalidateNodes walks the layout and modifier tree
 * from the active focus target and sends focus-state changes to queued listeners before clearing
 * the queues.
 */
package app.remove.callbacks

import account.AccountViewModel
import analytics.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import area.AreaChecker
import minebex.border.AdjustableBorderView
import checks.StateChecks
import app.editor.navigation.EditorViewModel
import focus.FocusEventListener
import focus.FocusInvalidator
import focus.FocusStateValue
import focus.FocusTarget
import home.HomeNavigator
import app.ui.HomePageController
import app.ui.OnboardingViewModel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layout.LayoutTreeNode
import layout.NodeLookup
import listeners.ResultListenerAdapter
import logging.AppLogger
import app.media.gallery.MediaFilter
import modifier.ModifierNode
import permission.PermissionDialog
import picker.PickerAction
import app.remove.premium.BaseActivity
import session.SessionController
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import uri.LazyFactory
import visibility.VisibilityController

/**
 * Shared 0-arg action wrapper; [actionId] selects which bound call runs on the receiver.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature),
    () -> Any {

    /**
     * Binds a FocusInvalidator with id 24, so invoke routes to invalidateNodes.
     */
    constructor(invalidator: FocusInvalidator) : this(
        0,
        invalidator,
        FocusInvalidator::class.java,
        "invalidateNodes",
        "invalidateNodes()V",
        0,
        24
    )

    /**
     * A receiver that does not match the type an id expects throws ClassCastException. Any id not
     * listed, such as 25 or -1, falls to the else branch and is treated as an AccountViewModel.
     * Ids 0 and 1 return what resolveSession returns, and every other branch returns Unit.
     */
    override fun invoke(): Any = when (actionId) {
        0 -> resolveSession(receiver as SessionController)
        1 -> resolveSession(receiver as SessionController)
        2 -> {
            (receiver as VisibilityController).visibility.set(true)
            Unit
        }
        3 -> {
            (receiver as VisibilityController).visibility.set(false)
            Unit
        }
        4 -> {
            (receiver as VisibilityController).visibility.set(false)
            Unit
        }
        5 -> {
            with(receiver as OnboardingViewModel) {
                // update applies copy to the current state atomically, so only isProUser changes
                // and the other fields are kept.
                _uiState.update { it.copy(isProUser = false) }
            }
            Unit
        }
        6 -> {
            openSettings(receiver as HomePageController)
            Unit
        }
        7 -> {
            (receiver as OnboardingViewModel).refresh()
            Unit
        }
        8 -> {
            (receiver as BaseActivity).dismiss()
            Unit
        }
        9 -> {
            val activity = receiver as BaseActivity
            HomeNavigator.open(activity)
            // Finishing after opening home takes this activity off the back stack, so Back does
            // not return to it.
            activity.finish()
            Unit
        }
        10 -> {
            receiver as AdjustableBorderView
            Unit
        }
        11 -> {
            (receiver as AdjustableBorderView).redraw()
            Unit
        }
        12 -> {
            receiver as AdjustableBorderView
            Unit
        }
        13 -> {
            (receiver as AdjustableBorderView).redraw()
            Unit
        }
        14 -> {
            receiver as AdjustableBorderView
            Unit
        }
        15 -> {
            (receiver as AdjustableBorderView).redraw()
            Unit
        }
        16 -> {
            receiver as AdjustableBorderView
            Unit
        }
        17 -> {
            (receiver as AdjustableBorderView).redraw()
            Unit
        }
        18 -> {
            openCamera(receiver as AssetPickerActivity)
            Unit
        }
        19 -> {
            val activity = receiver as AssetPickerActivity
            val supportFragmentManager = activity.supportFragmentManager
            val onPermissionUpdated = PickerAction(activity, 3)
            // The listener is registered before the dialog is shown and is tied to the activity's
            // lifecycle, so results set under "update_permission" reach PickerAction variant 3
            // while the activity is alive.
            supportFragmentManager.setFragmentResultListener(
                "update_permission",
                activity,
                ResultListenerAdapter(onPermissionUpdated, 19)
            )
            PermissionDialog().show(supportFragmentManager, null)
            Unit
        }
        20 -> {
            val activity = receiver as AssetPickerActivity
            // The outcome of the permission request is passed to PickerAction variant 2.
            activity.permissionManager.request(activity, PickerAction(activity, 2))
            Unit
        }
        21 -> {
            (receiver as AreaChecker).check()
            Unit
        }
        22 -> {
            openTemplateCamera(receiver as TemplateImagePickerActivity)
            Unit
        }
        23 -> {
            (receiver as EditorViewModel)._isLoadingSource.update { false }
            Unit
        }
        24 -> {
            invalidateNodes(receiver as FocusInvalidator)
            Unit
        }
        else -> {
            val viewModel = receiver as AccountViewModel
            // The coroutine runs in viewModelScope, so it is cancelled if the view model is
            // cleared before it finishes.
            viewModel.viewModelScope.launch { viewModel.loadPaymentUrl() }
            Unit
        }
    }

}

private fun openSettings(controller: HomePageController) {
    val context = controller.context
    context.startActivity(Intent(context, SettingActivity::class.java))
    val bundle = Bundle()
    // Logs a settings-click event with an empty parameter bundle after the settings screen is
    // started.
    AnalyticsHolder.instance().a.zzy(
        "HOMEPAGE_CLICK_SETTING",
        bundle
    )
}

/**
 * A video filter switches the intent from image capture to video capture. Every other filter
 * captures an image.
 */
private fun openCamera(activity: AssetPickerActivity) {
    val config = activity.viewModel.uiState.value.config

    var s1: String = "android.media.action.IMAGE_CAPTURE"
    if (config.mediaFilter == MediaFilter.VIDEO) {
        s1 = "android.media.action.VIDEO_CAPTURE"
    }
    val intent = Intent(s1)
    // If no installed app can handle the capture intent, nothing happens and no temp file is made.
    if (intent.resolveActivity(activity.packageManager) != null) {
        val file: File? = try {
            val viewModel = activity.viewModel
            // cameraFile is stored only when creation succeeds, so a failed attempt leaves the
            // previous value unchanged.
            viewModel.imageUtils.createTempFile().also { viewModel.cameraFile = it }
        } catch (e: IOException) {
            val tree = AppLogger.tree
            tree.tag("LogService")
            tree.error(e, "Unable to create camera temp file")
            null
        }

        if (file != null) {
            // Passes the URI for the temp file under the "output" extra, so the capture app writes
            // there rather than returning a thumbnail.
            intent.putExtra("output", LazyFactory.getUri(activity, file))
            activity.cameraLauncher.launch(intent)
            activity.appOpenAdManager.skipNextAd = true
        }
    }
}

/**
 * Same flow as openCamera, but it always uses image capture and has no media-filter check.
 */
private fun openTemplateCamera(activity: TemplateImagePickerActivity) {
    val intent = Intent("android.media.action.IMAGE_CAPTURE")
    if (intent.resolveActivity(activity.packageManager) != null) {
        val file: File? = try {
            val viewModel = activity.viewModel
            viewModel.imageUtils.createTempFile().also { viewModel.cameraFile = it }
        } catch (e: IOException) {
            val tree = AppLogger.tree
            tree.tag("LogService")
            tree.error(e, "Unable to create camera temp file")
            null
        }

        if (file != null) {
            intent.putExtra("output", LazyFactory.getUri(activity, file))
            activity.cameraLauncher.launch(intent)
            activity.appOpenAdManager.skipNextAd = true
        }
    }
}

/**
 * Sends focus changes to the listeners queued in focusEventNodes, then clears both queues and
 * resets isInvalidationScheduled. With no active target, every queued listener becomes Inactive.
 * With an attached target, listeners on its ancestor path get its state first.
 */
private fun invalidateNodes(manager: FocusInvalidator) {
    val stat: FocusTarget? = manager.activeFocusTarget.invoke()
    val eInsecureUrl = manager.focusTargets
    val activitiesiOSProxy = manager.focusEventNodes
    if (stat == null) {
        // Walks the occupied slots of the set's metadata, eight per word.
        val elements = activitiesiOSProxy.elements
        val metadata = activitiesiOSProxy.metadata
        // With fewer than two metadata words, lastIndex is negative and the walk is skipped.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                var long = metadata[index]
                if (-9187201950435737472L and (long.inv() shl 7) and long != -9187201950435737472L) {
                    // For every word before the last, index - lastIndex is negative, its inverse
                    // has a clear sign bit, and count is 8. At index == lastIndex the inverse is
                    // -1, the shift gives 1, and count is 7.
                    val count = 8 - (index - lastIndex).inv().ushr(31)
                    for (slotIndex in 0 until count) {
                        // Reads the low byte of the word for the current slot, and the shift below
                        // moves to the next slot's byte.
                        if ((long and 0xFFL) < 128L) {
                            // The element index is the word index times eight plus the slot. For
                            // example, word 2, slot 5 gives element 21.
                            val listener = elements[(index shl 3) + slotIndex] as FocusEventListener
                            listener.onFocusChanged(FocusStateValue.Inactive)
                        }
                        long = long shr 8
                    }
                    // Only the last word gives a count other than 8, so this ends the walk there.
                    if (count != 8) {
                        break
                    }
                }
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
    } else if (stat.isAttached) {
        // The target's focus is invalidated only if it was queued in focusTargets.
        if (eInsecureUrl.contains(stat)) {
            stat.invalidateFocus()
        }
        val sAlnum = stat.focusState
        if (!stat.node.isAttached) {
            // Requires the target's node to be attached before its ancestors are visited.
            StateChecks.fail("visitAncestors called on an unattached node")
        }
        val startNode = stat.node
        var block: ModifierNode? = startNode
        // The outer loop climbs the layout nodes. The inner loop walks each node's modifier chain
        // upward from block through parent links.
        var initializer: LayoutTreeNode? = NodeLookup.requireTreeNode(stat)
        var focusTargetCount = 0
        while (initializer != null) {
            // Layout nodes whose aggregate kind set shares no bits with 5120 are skipped without
            // walking their chain.
            if (initializer.chain.head.aggregateChildKindSet and 5120 != 0) {
                while (block != null) {
                    if (block.kindSet and 5120 != 0) {
                        if (block.kindSet and 1024 != 0) {
                            focusTargetCount++
                        }
                        if (block is FocusEventListener && activitiesiOSProxy.contains(block)) {
                            // focusTargetCount counts the nodes passed that carry bit 1024.
                            // Listeners seen while it is 0 or 1 get the target's own state. Once a
                            // second such node has been passed, for example count 2, they get
                            // ActiveParent.
                            if (focusTargetCount <= 1) {
                                block.onFocusChanged(sAlnum)
                            } else {
                                block.onFocusChanged(FocusStateValue.ActiveParent)
                            }
                            // Removing a notified listener stops the sweep below from also marking
                            // it Inactive.
                            activitiesiOSProxy.remove(block)
                        }
                    }
                    block = block.parent
                }
            }
            initializer = initializer.parentNode()
            // The walk continues from the tail of the parent's chain. A null parent ends both
            // loops.
            block = initializer?.chain?.tail
        }
        // Every listener not reached from the active target becomes inactive.
        val elements = activitiesiOSProxy.elements
        val metadata = activitiesiOSProxy.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                var long = metadata[index]
                if (-9187201950435737472L and (long.inv() shl 7) and long != -9187201950435737472L) {
                    val count = 8 - (index - lastIndex).inv().ushr(31)
                    for (slotIndex in 0 until count) {
                        if ((long and 0xFFL) < 128L) {
                            val listener = elements[(index shl 3) + slotIndex] as FocusEventListener
                            listener.onFocusChanged(FocusStateValue.Inactive)
                        }
                        long = long shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
    }
    // The callback runs before the queues are cleared, and the flag is reset last so that a new
    // invalidation can be scheduled.
    manager.onInvalidated.invoke()
    eInsecureUrl.clear()
    activitiesiOSProxy.clear()
    manager.isInvalidationScheduled = false
}
