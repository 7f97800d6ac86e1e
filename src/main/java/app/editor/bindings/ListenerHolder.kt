/*
 * A single callback object whose behavior depends on the integer kind and on the object stored in
 * target. Each constructor picks a kind and fills target, and each interface method casts target
 * to the type it expects. Pangle ad events go to the callback of an app-open, interstitial, native
 * or rewarded loader, chosen by kind. Menu events go to listeners on the held menu objects, and
 * toolbar clicks drive undo, redo, revert, back and done on the remove-object activity or the
 * remove-background fragment. Other kinds hold a LayoutConfig, a rewindable stream, a view
 * overlay, a scroll animation state or a ConfigModule, so callers must pair each constructor with
 * the methods that cast target to what it stored.
 */
package app.editor.bindings

import actions.EditorAction
import analytics.Analytics
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOverlay
import androidx.appcompat.widget.ActionMenuView
import module.ConfigComponent as A1_2
import androidx.appcompat.widget.a0_2
import androidx.appcompat.widget.c
import androidx.appcompat.widget.e
import androidx.appcompat.widget.k
import androidx.appcompat.widget.o1_2
import androidx.appcompat.widget.u
import androidx.appcompat.widget.z
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.foundation.lazy.layout.L_2
import androidx.compose.foundation.lazy.layout.M_2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.load.data.DataRewinder
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.FacebookSdk
import com.google.android.material.bottomsheet.messages.SKsNjpStAhEcmK
import concurrency.TaskLauncher
import concurrency.TaskScope
import core.ValuePair
import dialogs.ConfirmDialogs
import editorui.EditorActionListener
import editorui.EditorToolbarListener
import entries.EntryBundle
import entries.EntryMetadata
import entries.EntrySource
import errors.PangleErrors
import factories.BindingFactory
import layout.LayoutConfig
import menus.MenuCallback
import menus.MenuModel
import menus.PresenterCallback
import menus.SubMenuModel
import module.ConfigModule
import module.ModuleProvider
import motion.AnimationStates
import motion.Converters
import motion.FloatVector
import motion.ScrollAnimationState
import pager.PositionListener
import pangle.AppOpenAdLoader
import pangle.InterstitialAdLoader
import pangle.NativeAdLoader
import pangle.RewardedAdLoader
import pools.BytePool
import providers.ValueProvider
import removal.RemoveBackgroundViewModel
import removeobject.RedoTask
import removeobject.RevertDialogAction
import removeobject.UndoTask
import singletons.CachedProvider
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import snapshots.Snapshots
import streams.RewindableBufferedStream
import strokes.Stroke
import tasks.CancellableTask
import units.PixelDensity
import upsell.UpsellDialog
import java.io.InputStream

class ListenerHolder : PAGAppOpenAdInteractionListener
    , PAGInterstitialAdInteractionListener
    , PAGNativeAdInteractionListener
    , PAGRewardedAdInteractionListener
    , PositionListener
    , PresenterCallback
    , MenuCallback
    , a0_2
    , EditorToolbarListener
    , EditorActionListener
    , DataRewinder<InputStream>
    , com.google.android.material.button.a_2 {

    // Fixed at construction: it chooses what the kind-only constructor creates and which branch
    // the ad callbacks take (4 app-open, 5 interstitial, 6 native, any other value rewarded).
    @JvmField
    val kind: Int

    // The one object every method casts and works on; setConfigModule and updateScrollDelta
    // replace it after construction, and any method called on a holder of the wrong kind fails its
    // cast.
    @JvmField
    var target: Any? = null

    /** The object this holder acts for (its [target]), as the animation listeners read it. */
    val owner: Any?
        get() = target

    // Kind 11 leaves target null; every kind other than 11, 18 or 25 gets an empty LayoutConfig
    // for the setters below.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> { }
            18 -> {
                // Starts a float scroll animation state at 0f, which updateScrollDelta later reads
                // and replaces.
                target = ScrollAnimationState(
                    Converters.floatConverter,
                    0.0f,
                    FloatVector(0.0f),
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            25 -> {
                // Holds the Facebook SDK's private SharedPreferences file named below, opened from
                // the SDK's application context.
                target = FacebookSdk
                    .getApplicationContext()
                    .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }
            else -> {
                target = LayoutConfig()
            }
        }
    }

    // Keeps only the view as target under the given kind; group is not stored.
    constructor(kind: Int, view: View, group: ViewGroup) {
        this.kind = kind
        target = view
    }

    // Kind 29 keeps the group's ViewOverlay so removeDrawable can take drawables off it.
    constructor(group: ViewGroup) {
        kind = 29
        target = group.overlay
    }

    // Kind 24 wraps the stream in a pool-backed buffered stream and marks it at the start with a
    // read limit of 5 * 1024 * 1024 = 5,242,880 bytes, so rewindAndGet can reset back to the first
    // byte.
    constructor(stream: InputStream, pool: BytePool) {
        kind = 24
        val bufferedStream = RewindableBufferedStream(stream, pool)
        target = bufferedStream
        bufferedStream.mark(5 * 1024 * 1024)
    }

    // The caller supplies both target and kind, for example an ad loader with kind 4, 5 or 6 so
    // the ad callbacks take that loader's branch.
    constructor(o1: Any?, o2: Int) {
        kind = o2
        target = o1
    }

    // Only the slider is kept, under kind 3; the menu view and recycler view are not stored.
    constructor(view: AdjustMenuView, view1: EpoxyRecyclerView, b1: SnapSlider) {
        kind = 3
        target = b1
    }

    private fun noop() {}

    // Each setter casts target to LayoutConfig, so the setters only work on a holder whose target
    // is a LayoutConfig, such as one from the kind-only constructor with a kind other than 11, 18
    // or 25.
    fun setMinWidth(l: Int?) {
        (target as LayoutConfig).minWidth = l
    }

    fun setMinHeight(vector: Int?) {
        (target as LayoutConfig).minHeight = vector
    }

    fun setHorizontalWeight(dp: Float?) {
        (target as LayoutConfig).horizontalWeight = dp
    }

    fun setVerticalWeight(dp: Float?) {
        (target as LayoutConfig).verticalWeight = dp
    }

    fun setMaxHeight(dp: Int?) {
        (target as LayoutConfig).maxHeight = dp
    }

    fun setMaxWidth(dp: Int?) {
        (target as LayoutConfig).maxWidth = dp
    }

    fun setHeight(dp: Int?) {
        (target as LayoutConfig).height = dp
    }

    fun setWidth(dp: Int?) {
        (target as LayoutConfig).width = dp
    }

    // A delta at or below the pixel value of M_2.a under density is ignored. Otherwise the current
    // animation value is read and target is replaced: a running animation is copied with its value
    // moved by -dx, and an idle one is replaced by a fresh state starting at -dx. Then a task is
    // launched on scope with this holder.
    fun updateScrollDelta(dx: Float, density: PixelDensity, scope: TaskScope) {
        if (dx <= with(density) { M_2.a.toPx() }) {
            return
        }
        // The current snapshot's read observer is suspended so that reading the animation value
        // records no read; the finally block restores it even when a cast throws.
        val snapshot = Snapshots.currentSnapshot()
        val readObserver = Snapshots.readObserver(snapshot)
        val previousSnapshot = Snapshots.enterNonObservable(snapshot)
        try {
            val target1 = target as ScrollAnimationState
            val currentValue = target1.value as Number
            val floatCurrentValue = currentValue.toFloat()
            val a1 = target as ScrollAnimationState
            // Example: a running state at 100f with dx 40f becomes a copy at 60f, while an idle
            // state becomes a new state at -40f.
            if (a1.isRunning) {
                target = AnimationStates.copy(a1, floatCurrentValue - dx, 0.0f, 30)
                TaskLauncher.launch(scope, null, null, K_2(this, null), 3)
            } else {
                target = ScrollAnimationState(Converters.floatConverter, -dx)
                TaskLauncher.launch(scope, null, null, L_2(this, null), 3)
            }
        } finally {
            Snapshots.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
    }

    // Only valid for the kind-24 holder built by the stream constructor.
    override fun cleanup() {
        (target as RewindableBufferedStream).release()
    }

    // A closing submenu first closes its root menu, passing false, before the close is passed on
    // to k's field e, if one is set.
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.rootMenu.close(false)
        }
        val callback = (target as k).e
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    // Resets to the mark set in the constructor and returns the same stream object, so every call
    // reads again from the first byte.
    override fun rewindAndGet(): InputStream {
        val stream = target as RewindableBufferedStream
        stream.reset()
        return stream
    }

    // Returns true only when the menu view's field z is set and its onMenuItemClick handles the
    // item; with no listener the selection counts as unhandled.
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val clickListener = (target as ActionMenuView).z
        return clickListener != null && (clickListener as o1_2).onMenuItemClick(item)
    }

    override fun onPositionChanged(position: Int) {}

    // The menu equal to k's field c is never opened here. Any other menu must be a SubMenuModel
    // for the cast, and the answer comes from k's field e, or is false when e is null.
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = target as k
        return if (menu === presenter.c) {
            false
        } else {
            (menu as SubMenuModel).item
            val callback = presenter.e
            callback != null && callback.onOpenSubMenu(menu)
        }
    }

    // Logs the back click with the session id before letting the activity handle back.
    override fun onBackClick() {
        val removeObjectActivity = target as RemoveObjectActivity
        val sessionID = removeObjectActivity.sessionId
        val bundle = Bundle()
        bundle.putString("session_id", sessionID)
        Analytics.instance().a.zzy("REMOVE_OBJECT_CLICK_BACK", bundle)
        removeObjectActivity.onBackPressed()
    }

    // Passes the mode change to the menu view's field u, if set.
    override fun onMenuModeChange(menu: MenuModel) {
        val actionMenuView = target as ActionMenuView
        val callback = actionMenuView.u
        callback?.onMenuModeChange(menu)
    }

    override fun onScrollStateChanged(state: Int) {}

    // Returns the same LayoutConfig the setters filled, so later setter calls still change the
    // returned object.
    fun buildConfig(): LayoutConfig {
        return target as LayoutConfig
    }

    // Pairs target's entries with a fresh EntryMetadata; c_2.o receives whether the map is empty.
    fun buildEntryBundle(): EntryBundle {
        val map = (target as EntrySource).entries()
        val metadata = EntryMetadata()
        val entryBundle = EntryBundle()
        c_2.o(map.isEmpty())
        entryBundle.entries = map
        entryBundle.metadata = metadata
        return entryBundle
    }

    override fun onCloseClick() {
        (target as RemoveBackgroundMainEditorFragment).close()
    }

    // When the view model locks saving, an upsell dialog for remove_background on a photo is shown
    // in the child fragment manager. Otherwise the editor view saves its result with an
    // EditorAction of kind 3; binding!! throws if the fragment's binding is null.
    override fun onDoneClick() {
        val mainEditorFragment = target as RemoveBackgroundMainEditorFragment
        if ((mainEditorFragment.viewModelLazy.value as RemoveBackgroundViewModel).isSaveLocked()) {
            val childFragmentManager = mainEditorFragment.getChildFragmentManager()
            val dialog = UpsellDialog()
            dialog.setArguments(c_2.j(
                ValuePair("service", "remove_background"),
                ValuePair("media_type", "photo")
            ))
            dialog.show(childFragmentManager, null)
        } else {
            val binding = mainEditorFragment.binding!!
            (binding.editorView as RemoveBackgroundEditorView).saveResult(EditorAction(mainEditorFragment, 3))
        }
    }

    // Undo works in two levels. Strokes on the canvas are undone first, one per click, by moving
    // the last done stroke onto the undone stack and notifying the listener. Only when no strokes
    // remain is an applied edit undone. Example: after two strokes, the first two clicks remove
    // the strokes and the third undoes the view model's last edit.
    override fun onUndoClick() {
        val removeObjectActivity = target as RemoveObjectActivity
        if (!removeObjectActivity.binding.canvasView.strokeHistory.doneStrokes.isEmpty()) {
            val history = removeObjectActivity.binding.canvasView.strokeHistory
            val doneStrokes = history.doneStrokes
            if (!doneStrokes.isEmpty()) {
                val stroke = doneStrokes.pop() as Stroke
                history.undoneStrokes.add(stroke)
                val listener = history.listener
                listener?.onStrokeChanged(stroke.content)
            }
        } else {
            if (removeObjectActivity.editorViewModel.history.canUndo()) {
                val viewModel = removeObjectActivity.editorViewModel
                val sessionID = viewModel.sessionId
                val photoID = viewModel.imageId
                Bundle().apply {
                    putString("session_id", sessionID)
                    putString("image_id", photoID)
                    Analytics.instance().a.zzy("REMOVE_OBJECT_CLICK_UNDO", this)
                }
                // Any undo job still running is cancelled before the new UndoTask is launched in
                // the view model's scope, so two undo jobs do not run at once.
                if (viewModel.history.canUndo()) {
                    val previousJob = viewModel.undoJob
                    previousJob?.cancel(null)
                    viewModel.undoJob = TaskLauncher.launch(androidx.lifecycle.d0_2.i(viewModel), null, null, UndoTask(viewModel, null), 3)
                }
            }
        }
    }

    // Throws IllegalStateException unless setConfigModule stored a non-null module. Module
    // providers 0 and 2 are wrapped by CachedProvider.wrap and provider 1 is not. The four
    // BindingFactory variants 2, 3, 0 and 1 share those three providers.
    fun buildComponent(): A1_2 {
        val configModule = (target as ConfigModule?)
            ?: throw IllegalStateException(ConfigModule::class.java.canonicalName + " must be set")

        return A1_2(9).apply {
            this.b = CachedProvider.wrap(ModuleProvider(configModule, 0))
            val optionalProvider = CachedProvider.wrap(ModuleProvider(configModule, 2))
            c = optionalProvider
            val moduleProvider = ModuleProvider(configModule, 1)
            d = moduleProvider
            this.e = CachedProvider.wrap(BindingFactory(b as ValueProvider, optionalProvider, moduleProvider, 2))
            f = CachedProvider.wrap(BindingFactory(b as ValueProvider, c as ValueProvider, d as ModuleProvider, 3))
            g = CachedProvider.wrap(BindingFactory(b as ValueProvider, c as ValueProvider, d as ModuleProvider, 0))
            h = CachedProvider.wrap(BindingFactory(b as ValueProvider, c as ValueProvider, d as ModuleProvider, 1))
        }
    }

    // Reports a click to the chosen loader's callback only when one is set; a missing callback
    // means the event is dropped.
    override fun onAdClicked() {
        when(kind) {
            4 -> {
                val appOpenAdLoader = (target as AppOpenAdLoader)
                val callBack = appOpenAdLoader.callback
                if (callBack != null) {
                    callBack.reportAdClicked()
                }
            }
            5 -> {
                val interstitialAdLoader_owner = (target as InterstitialAdLoader)
                val callBack = interstitialAdLoader_owner.callback
                if (callBack != null) {
                    callBack.reportAdClicked()
                }
            }
            6 -> {
                (target as NativeAdLoader).callback?.reportAdClicked()
            }
            else -> {
                val rewardedLoader_owner = (target as RewardedAdLoader)
                val callBack = rewardedLoader_owner.callback
                if (callBack != null) {
                    callBack.reportAdClicked()
                }
            }
        }
    }

    // The native kind 6 forwards no dismiss event; the other kinds report the ad as closed.
    override fun onAdDismissed() {
        when(kind) {
            4 -> {
                val appOpenAdLoader_owner = target as AppOpenAdLoader
                val callBack = appOpenAdLoader_owner.callback
                if (callBack != null) {
                    callBack.onAdClosed()
                }
            }
            5 -> {
                val interstitialAdLoader_owner = target as InterstitialAdLoader
                val callBack = interstitialAdLoader_owner.callback
                if (callBack != null) {
                    callBack.onAdClosed()
                }
            }
            6 -> {}
            else -> {
                val rewardedAdLoader_owner = target as RewardedAdLoader
                val callBack = rewardedAdLoader_owner.callback
                if (callBack != null) {
                    callBack.onAdClosed()
                }
            }
        }
    }

    // For the full-screen kinds, opened is reported before impression, both only when a callback
    // is set; native kind 6 reports only an impression.
    override fun onAdShowed() {
        when(kind) {
            4 -> {
                val appOpenAdLoader_owner = target as AppOpenAdLoader
                val callBack = appOpenAdLoader_owner.callback
                if (callBack != null) {
                    callBack.onAdOpened()
                    appOpenAdLoader_owner.callback!!.reportAdImpression()
                }
            }
            5 -> {
                val interstitialAdLoader_owner = target as InterstitialAdLoader
                val callBack = interstitialAdLoader_owner.callback
                if (callBack != null) {
                    callBack.onAdOpened()
                    interstitialAdLoader_owner.callback!!.reportAdImpression()
                }
            }
            6 -> {
                (target as NativeAdLoader).callback?.reportAdImpression()
            }
            else -> {
                val rewardedAdLoader_owner = target as RewardedAdLoader
                val callBack = rewardedAdLoader_owner.callback
                if (callBack != null) {
                    callBack.onAdOpened()
                    rewardedAdLoader_owner.callback!!.reportAdImpression()
                }
            }
        }
    }

    // Cancels the task held as target.
    override fun onCancel() {
        (target as CancellableTask).cancel()
    }

    // Passes the reward on to the rewarded loader's callback; the reward item p0 is not read.
    override fun onUserEarnedReward(p0: PAGRewardItem?) {
        val callback = (target as RewardedAdLoader).callback
        callback?.onUserEarnedReward()
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error = PangleErrors.createPangleSdkError(code, "Failed to reward user: $message")
        error.toString()
    }

    // Returns target for holders built around an exception with the generic constructor.
    fun throwable(): Throwable {
        return target as Throwable
    }

    override fun onCompareStart() {}

    override fun onCompareEnd() {}

    // The revert click is always logged. A confirm dialog, with RevertDialogAction kinds 3 and 4
    // as its actions, is shown only when the history can undo. The return value repeats that check
    // after the dialog is shown.
    override fun onRevertClick(): Boolean {
        val removeObjectActivity = target as RemoveObjectActivity
        val sessionID1 = removeObjectActivity.sessionId
        val paramKey = SKsNjpStAhEcmK.qIsDtzo
        Bundle().apply {
            putString(paramKey, sessionID1)
            Analytics.instance().a.zzy("REMOVE_OBJECT_CLICK_REVERT", this)
        }
        if (removeObjectActivity.editorViewModel.history.canUndo()) {
            val sessionID2 = removeObjectActivity.sessionId
            Bundle().apply {
                putString(paramKey, sessionID2)
                Analytics.instance().a.zzy("POPUP_REVERT_LAUNCH", this)
            }
            val title = removeObjectActivity.getString(2132018507)
            val message = removeObjectActivity.getString(2132018505)
            val positiveButtonTitle = removeObjectActivity.getString(2132018506)
            ConfirmDialogs.showConfirmDialog(
                removeObjectActivity,
                title,
                message,
                positiveButtonTitle,
                RevertDialogAction(removeObjectActivity, 3),
                RevertDialogAction(removeObjectActivity, 4),
                4
            )
        }
        return removeObjectActivity.editorViewModel.history.canUndo()
    }

    // Must be called with a module before buildComponent; it replaces whatever target held.
    fun setConfigModule(configModule: ConfigModule?) {
        target = configModule
    }

    // Redo checks in the reverse order from undo. A view-model edit that can be redone is redone
    // first, and the method returns. Only when no edit is waiting is the last undone canvas stroke
    // moved back onto the done stack and the listener notified.
    override fun onRedoClick() {
        val removeObjectActivity = target as RemoveObjectActivity
        if (!removeObjectActivity.editorViewModel.history.redoEntries.isEmpty()) {
            val viewModel = removeObjectActivity.editorViewModel
            val sessionID = viewModel.sessionId
            val photoID = viewModel.imageId
            Bundle().apply {
                putString("session_id", sessionID)
                putString("image_id", photoID)
                Analytics.instance().a.zzy("REMOVE_OBJECT_CLICK_REDO", this)
            }
            if (!viewModel.history.redoEntries.isEmpty()) {
                TaskLauncher.launch(androidx.lifecycle.d0_2.i(viewModel), null, null, RedoTask(viewModel, null), 3)
            }
            return
        }
        if (!removeObjectActivity.binding.canvasView.strokeHistory.undoneStrokes.isEmpty()) {
            val history = removeObjectActivity.binding.canvasView.strokeHistory
            val undoneStrokes = history.undoneStrokes
            if (!undoneStrokes.isEmpty()) {
                val stroke = undoneStrokes.pop() as Stroke
                history.doneStrokes.add(stroke)
                val listener = history.listener
                listener?.onStrokeChanged(stroke.content)
            }
        }
    }

    // Only for the kind-29 holder built from a ViewGroup, whose target is that group's overlay.
    fun removeDrawable(drawable: Drawable) {
        (target as ViewOverlay).remove(drawable)
    }

    // These three flags follow the same LayoutConfig rule as the size setters above.
    fun setEnableSystemZoom(enableSystemZoom: Boolean?) {
        (target as LayoutConfig).enableSystemZoom = enableSystemZoom
    }

    fun setEnableGestures(enableGestures: Boolean?) {
        (target as LayoutConfig).enableGestures = enableGestures
    }

    fun setEnableZoom(enableZoom: Boolean?) {
        (target as LayoutConfig).enableZoom = enableZoom
    }
}
