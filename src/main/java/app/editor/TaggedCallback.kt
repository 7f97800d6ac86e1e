/*
 * Routes one ValueCallback2 call to one of many separate behaviours, chosen by the tag fixed at
 * construction. Each branch casts p1, target and arg to the types that branch expects, so a tag
 * paired with objects of the wrong types fails with ClassCastException only when invoke runs.
 * Several branches take a Boolean in p1: true runs the action held in target, and false shows a
 * warning snack on the activity held in arg. Other branches build and return views, attach
 * listeners, register navigation routes, fill grids or draw. Most branches return Unit; some
 * return a view, a Boolean or a binding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.editor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.a0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.facebook.appevents.o_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.callback.ActionCallback
import app.callback.BrushSizeCallback
import app.callback.ValueCallback2
import app.adjust.AdjustItemFinder
import app.ads.AdListenerAdapter
import app.binding.RemoveObjectBinding
import app.composable.ComposableBlock
import app.context.AppContextHolder
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScopeHolder
import app.dialogs.TaskDispatcher
import app.drawing.DrawScope
import app.enhancer.VideoEditorAction
import app.grid.GridScope
import app.grid.items.GridItemContent
import app.grid.types.ContentTypeProvider
import app.input.PressableEvent
import app.layer.DrawOffset
import app.listeners.SwitchClickHandler
import app.media.gallery.MediaFilter
import app.model2.SnapService
import app.navigation.NavController
import app.navigation.NavGraphBuilder
import app.paint.ColorInfo
import app.passport.ui2.CountryViewModel
import app.passport.ui2.ExpandSheetAction
import app.passport.ui2.HomeNavGraphBuilder
import app.norvitra.editor.PassportAction as NorviTraAction
import app.preferences.AppPreferences
import app.rating.ModelBinder
import app.remove.bindings.MessageType
import app.remove.bindings.SnackMessage
import app.remove.premium.BaseActivity
import app.remove.premium.BaseFragment
import app.removeobj.ui.RemoveObjectCallback
import app.removeobj.ui.RemoveObjectClickListener
import app.routing.CoroutineUtils
import app.scan.AreaChecker
import app.scan.AreaLimit
import app.scan.ScanArea
import app.scan.ShadowRecord
import app.ui.HomePageController
import app.ui.PopupServiceAnalytics
import app.util.orFalse
import app.viewmodel.factories.PhotoRepository
import app.model2.ItemSize
import picker.PickerIntentFactory
import minebex.NoArgCallback
import app.analytics.ToastEventKey
import app.toast.ToastMessage
import app.export.ExportCancelEvent
import app.export.ExportErrorEvent
import app.export.ExportEvent
import app.export.ExportHolder
import app.export.ExportSuccessEvent
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView

/**
 * One callback class shared by many screens: [tag] selects the behaviour,
 * [target] and [arg] hold the two values that behaviour works on.
 */
class TaggedCallback(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : ValueCallback2 {
    /**
     * Tags 8 and 15 return the view they build, tag 20 returns a Boolean and tag 21 returns a
     * binding; every other tag returns Unit. Any tag outside 0 to 28, including a negative one,
     * falls into the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        val value = arg
        val callback = target
        return when (tag) {
            // Tag 0: true runs the editor action in target. False shows a warning snack with the
            // watch-ad hint on the MainEditorActivity in arg. Tags 10, 22, 23 and 24 follow the
            // same pattern with other action and activity types.
            0 -> {
                val isFree = p1 as Boolean
                if (isFree) {
                    (callback as EditorActionFunction).invoke()
                } else {
                    // The snack gets three distinct event keys, so a click, an auto-dismiss and a
                    // tap on close are each reported under their own key.
                    val toast = ToastMessage()
                    toast.messageType = MessageType.WARNING
                    val context = value as MainEditorActivity
                    toast.message = context.getString(R.string.watch_ad_to_continue_hint)
                    toast.imageResId = R.drawable.ic_cross_monetize
                    toast.clickEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    toast.autoDismissEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    toast.closeEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    // The activity cast above runs before anything is shown, so a wrong arg type
                    // throws without a partial snack appearing.
                    SnackMessage(toast).show(context)
                }
                Unit
            }

            // Tag 1: the comparison is exact and case-sensitive. Only featureId "templates" or
            // "snap_bg" goes to the callback in target; any other item, including one with a null
            // featureId, opens its deep link through the HomePageController in arg.
            1 -> {
                val feed = p1 as FeedItemData
                if (feed.featureId == "templates" || feed.featureId == "snap_bg") {
                    (callback as ValueCallback2).invoke(feed)
                } else {
                    val home = value as HomePageController
                    val deeplink = feed.deeplink
                    home.openDeepLink(deeplink)
                }
                Unit
            }

            // Tag 2: false does nothing. True opens a picker for the Template in arg, launched
            // from the activity of the HomePageController in target.
            2 -> {
                val have = p1 as Boolean
                if (have) {
                    val home = callback as HomePageController
                    val activity = home.activity
                    val template = value as Template
                    // Counts concepts whose replaceable flag, passed through orFalse, is true.
                    // Concepts filtered out by nonNullConcepts are never counted.
                    val count = template.nonNullConcepts.count { it.isReplaceable.orFalse() }
                    // Example: two replaceable concepts give a count of 2, so multiMode is true
                    // and the template image picker opens. A count of one or zero uses the
                    // single-photo asset picker.
                    val multiMode = count > 1
                    val intent: Intent = if (multiMode) {
                        val pickerIntent = Intent(activity, TemplateImagePickerActivity::class.java)
                        pickerIntent.putExtra("template", template)
                        pickerIntent.putExtra("shouldReturnResult", false)
                        // The list is passed empty, so the template picker starts with no input
                        // uris, and the picker is told not to return a result.
                        pickerIntent.putParcelableArrayListExtra("inputUris", ArrayList(emptyList()))
                        pickerIntent
                    } else {
                        // Photo-only, single-selection config under the "templates" source. The
                        // last two flags are passed through as given to AssetPickerConfig.
                        val cfg = AssetPickerConfig(
                            "templates",
                            MediaFilter.PHOTO,
                            SelectionType.Single,
                            true,
                            false
                        )
                        PickerIntentFactory.createIntent(activity, cfg, template)
                    }
                    activity.startActivity(intent)
                }
                Unit
            }
            // Tag 3: for "enhance_video" the preference is written first, so the stored status is
            // 2 before the action in target and the service click run. Other ids skip the write
            // but still run both calls.
            3 -> {
                val serviceId = p1 as String
                if (serviceId == "enhance_video") {
                    AppPreferences.putInt(
                        AppContextHolder.appContext(),
                        "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS",
                        2
                    )
                }
                (callback as ActionCallback).invoke()
                val home = value as HomePageController
                home.handleServiceClick(serviceId)
                Unit
            }

            // Tag 4: p1 is a SnapService. Its service id is passed to the HomePageController in
            // target and then logged through the static analytics call.
            4 -> {
                val idx = p1 as SnapService
                val popup = target as HomePageController
                val serviceId = idx.service
                popup.handleServiceClick(serviceId)
                val logger = value as PopupServiceAnalytics
                PopupServiceAnalytics.logServiceSelected(serviceId)
                Unit
            }

            // Tags 5, 6 and 7 ignore the clicked View. They read the item from the sub-menu view
            // in arg when the click happens, so the callback gets the current item, not the one
            // present when this callback was created.
            5 -> {
                val view = p1 as View
                val me = value as EditorSubMenuOutlineView
                val item = me.inputItem
                (callback as ValueCallback2).invoke(item)
                Unit
            }

            6 -> {
                val view = p1 as View
                val shadow = value as EditorSubMenuShadowView
                val item = shadow.inputItem
                (callback as ValueCallback2).invoke(item)
                Unit
            }

            7 -> {
                val view = p1 as View
                val host = value as EditorSubMenuTransformView
                val item = host.item
                (callback as ValueCallback2).invoke(item)
                Unit
            }

            // Tag 8: the banner width is the screen width in dp, truncated. Example: 1080 px at
            // density 2.625 is 411.43, which becomes 411 dp for the anchored adaptive size.
            8 -> {
                val ctx = p1 as Context
                val displayMetrics = ctx.getResources().getDisplayMetrics()
                val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    ctx,
                    (displayMetrics.widthPixels / displayMetrics.density).toInt()
                )
                // The AdView is created on the application context, not the context in p1. It is
                // stored in target before size, unit id, listener and load, so the holder already
                // has the view when loading starts.
                val v = AdView(ctx.getApplicationContext())
                (callback as a0_2).value = v
                v.setAdSize(size)
                v.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                // The ActionCallback in arg is wrapped with mode 1 as the ad listener. loadAd
                // comes last because AdView needs its size and unit id set before a request is
                // loaded.
                v.setAdListener(AdListenerAdapter(value as ActionCallback, 1))
                v.loadAd(AdRequest.Builder().build())
                v
            }

            // Tag 9: the Float in p1 is written into target, and false is written into arg's
            // value. Both writes happen on every call.
            9 -> {
                val cpnHeight = p1 as Float
                (callback as I0_2).floatValue = cpnHeight
                (value as a0_2).value = false
                Unit
            }

            // Tag 10: same gate as tag 0. True runs the NoArgCallback in target; false shows the
            // warning snack on the MineBexActivity in arg.
            10 -> {
                val isFree = p1 as Boolean
                if (isFree) {
                    (callback as NoArgCallback).invoke()
                } else {
                    val toast = ToastMessage()
                    toast.messageType = MessageType.WARNING
                    val activity = value as MineBexActivity
                    toast.message = activity.getString(R.string.watch_ad_to_continue_hint)
                    toast.imageResId = R.drawable.ic_cross_monetize
                    toast.clickEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    toast.autoDismissEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    toast.closeEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    SnackMessage(toast).show(activity)
                }
                Unit
            }

            // Tag 11: a null dialog skips the dismiss. Either way, the result held by the
            // ExportHolder in arg is forwarded to the activity in target. Tag 17 does the same for
            // the fragment's handleEvent.
            11 -> {
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                val result = (value as ExportHolder).result
                (callback as BaseActivity).onUiEvent(result)
                Unit
            }

            // Tag 12: the tool name from p1 and the SaveImageResult from arg go to the
            // BrushSizeCallback in target, in that argument order.
            12 -> {
                val tool = p1 as String
                (callback as BrushSizeCallback).invoke(value as SaveImageResult, tool)
                Unit
            }

            // Tag 13: arg is cast only in the cancel case, so it matters only when an
            // ExportCancelEvent arrives. An event of any other subtype matches no branch and does
            // nothing.
            13 -> {
                val event = p1 as ExportEvent
                val frag = callback as BaseFragment
                when (event) {
                    is ExportSuccessEvent -> AdjustItemFinder.open(frag, event.payload)
                    is ExportErrorEvent -> {
                        // On an error event, the loading dialog is shown with the event's message
                        // as its title and the event's cancelable flag.
                        val title = frag.getString(event.messageRes)
                        frag.showLoadingDialog(title, event.cancelable)
                    }

                    is ExportCancelEvent -> {
                        val activity = value as BaseActivity
                        activity.dismissLoadingDialog()
                    }
                }
                Unit
            }

            // Tag 14: places and opens the snack from target inside the parent in p1. Margins
            // change only when the snack view's params are MarginLayoutParams; otherwise the
            // params are left alone, but the animation and the delayed dismiss still run.
            14 -> {
                val parent = p1 as ViewGroup
                val sm = callback as SnackMessage
                val snackView = sm.snackMessageView
                val activity = value as Activity
                val lp = snackView.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    val sidePadding =
                        snackView.context.getResources().getDimensionPixelSize(R.dimen.padding_regular)
                    val topPadding =
                        snackView.context.getResources().getDimensionPixelSize(R.dimen.padding_small)
                    val visibleRect = Rect()
                    activity.getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(visibleRect)
                    // Starts from the top of the visible frame. When that top is zero or less, it
                    // falls back to the platform status_bar_height dimension, or to size_medium if
                    // the identifier lookup returns 0.
                    var statusBarHeight = visibleRect.top
                    if (visibleRect.top <= 0) {
                        val resources = activity.getResources()
                        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                        if (resourceId > 0) {
                            statusBarHeight = resources.getDimensionPixelSize(resourceId)
                        } else {
                            statusBarHeight = resources.getDimensionPixelSize(R.dimen.size_medium)
                        }
                    }
                    // Example: padding_small of 8 px plus a 63 px status bar gives a top margin of
                    // 71 px. This keeps the snack below the status bar with a small gap.
                    val topMargin = topPadding + statusBarHeight
                    val bottomClearance =
                        snackView.context.getResources().getDimensionPixelSize(R.dimen.padding_regular)
                    lp.setMargins(
                        sidePadding,
                        topMargin,
                        sidePadding,
                        bottomClearance
                    )
                }
                // The params are set back on the view so the new margins take effect, and only
                // when they were margin params.
                if (lp != null) snackView.setLayoutParams(lp)
                val snackView2 = sm.snackMessageView
                val openAnim = sm.openAnimation
                snackView2.startAnimation(openAnim)
                // The dismiss runnable is posted on the parent for duration milliseconds, counted
                // from when the open animation starts, not from when it ends.
                parent.postDelayed(sm.dismissRunnable, sm.duration)
                Unit
            }
            // Tag 15: the layout is inflated from the Context in target. A null root means the
            // layout's own root params are dropped, which is why params are set explicitly below:
            // -1 and -2 are match_parent width and wrap_content height.
            15 -> {
                val ctx = p1 as Context
                val rootView = LayoutInflater.from(callback as Context).inflate(2131558477, null, false)
                    ?: throw NullPointerException("rootView")
                val playerView = rootView as PlayerView
                playerView.setResizeMode(1)
                playerView.setUseController(true)
                playerView.setLayoutParams(FrameLayout.LayoutParams(-1, -2))
                // The ExoPlayer in arg is attached to the view; the view itself is returned for
                // the caller to place.
                playerView.setPlayer(value as ExoPlayer)
                playerView.setControllerHideOnTouch(false)
                playerView.setControllerAutoShow(false)
                // The controller stays visible: touches do not hide it, it does not auto-show on
                // its own, the timeout is 100000 ms (100 s), and it is shown at once.
                playerView.setControllerShowTimeoutMs(100000)
                playerView.showController()
                playerView
            }
            // Tag 16: each service gets a span derived from 12. Fewer than three split 12 evenly
            // at medium size; examples: one service gets 12, two get 6 each. An empty list takes
            // the 12 path only to avoid dividing by zero and adds nothing.
            16 -> {
                val controller = p1 as com.airbnb.epoxy.v_2
                @Suppress("UNCHECKED_CAST")
                val services = callback as List<SnapService>
                val binder = value as ModelBinder
                if (services.size < 3) {
                    val spanCount = if (services.isEmpty()) 12 else 12 / services.size
                    for (service in services) {
                        binder.addServiceModel(controller, service, spanCount, ItemSize.MEDIUM)
                    }
                } else if (services.size == 3) {
                    for (service in services) {
                        binder.addServiceModel(controller, service, 4, ItemSize.SMALL)
                    }
                } else {
                    for (service in services) {
                        binder.addServiceModel(controller, service, 3, ItemSize.SMALL)
                    }
                }
                Unit
            }
            17 -> {
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                val result = (value as ExportHolder).result
                (callback as RemoveBackgroundMainEditorFragment).handleEvent(result)
                Unit
            }

            // Tag 18: the order matters. The record's paint is drawn first with its own blend
            // mode, then the ColorInfo rect uses DstIn, which keeps the earlier drawing only where
            // the second rect has alpha.
            18 -> {
                val scope = p1 as DrawScope
                val record = callback as ShadowRecord
                scope.drawRect(record.paint, blendMode = record.blendMode)
                scope.drawRect(value as ColorInfo, blendMode = androidx.compose.ui.graphics.BlendMode.DstIn)
                Unit
            }

            // Tag 19: the DrawScope from p1 and the DrawOffset from arg are passed to the UiState
            // in target.
            19 -> {
                val scope = p1 as DrawScope
                val state = callback as UiState
                state.invoke(scope, value as DrawOffset)
                Unit
            }

            // Tag 20: with no limit in arg, every candidate passes. Otherwise the area must be
            // strictly below maxArea; example: with maxArea 100, an area of 99 passes and 100
            // fails.
            20 -> {
                val candidate = p1 as ScanArea
                val checker = callback as AreaChecker
                val limit = value as AreaLimit?
                if (limit != null) {
                    val area = candidate.region.area()
                    val max = limit.maxArea
                    area < max
                } else {
                    true
                }
            }

            // Tag 21: looks up three child views of the root in turn. idx is updated before each
            // lookup, so the thrown message names the resource of whichever view was missing.
            21 -> {
                val root = p1 as View
                var idx = 2131362492
                val container = o_2.y(idx, root) as FrameLayout?
                if (container != null) {
                    idx = 2131362864
                    val fab = o_2.y(idx, root) as ImageView?
                    if (fab != null) {
                        idx = 2131362865
                        val switcher = o_2.y(idx, root) as VelvaVelSwitchView?
                        if (switcher != null) {
                            // The root must itself be a ConstraintLayout, or the cast throws
                            // ClassCastException after all three views were found.
                            val cl = root as ConstraintLayout
                            val bind = RemoveObjectBinding(cl, container, switcher)
                            val activity = value as RemoveObjectActivity
                            // Switch clicks go to a handler built with mode 3, the callback in
                            // target and the activity. Clicks on the root go to a listener built
                            // with mode 1.
                            switcher.setOnSwitchClickListener(
                                SwitchClickHandler(3, callback as RemoveObjectCallback, activity)
                            )
                            val listener = RemoveObjectClickListener(activity, 1)
                            cl.setOnClickListener(listener)
                            bind
                        } else {
                            val name = root.getResources().getResourceName(idx)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = root.getResources().getResourceName(idx)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = root.getResources().getResourceName(idx)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }

            // Tag 22: same gate and warning as tag 0, with the NorviTra action in target and the
            // NorviTraEditorActivity in arg.
            22 -> {
                val okState = p1 as Boolean
                if (okState) {
                    (callback as NorviTraAction).invoke()
                } else {
                    val wrapper = value as NorviTraEditorActivity
                    val context = wrapper
                    val message = ToastMessage()
                    message.messageType = MessageType.WARNING
                    message.message = context.getString(R.string.watch_ad_to_continue_hint)
                    message.imageResId = R.drawable.ic_cross_monetize
                    message.clickEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    message.autoDismissEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    message.closeEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    val context2 = context
                    SnackMessage(message).show(context2)
                }
                Unit
            }

            // Tag 23: same pattern. True runs the TaskDispatcher in target; false shows the
            // warning on the VideoEnhancerActivity in arg.
            23 -> {
                val okState = p1 as Boolean
                if (okState) {
                    (callback as TaskDispatcher).invoke()
                } else {
                    val message = ToastMessage()
                    message.messageType = MessageType.WARNING
                    val wrapper = value as VideoEnhancerActivity
                    val context = wrapper
                    message.message = context.getString(R.string.watch_ad_to_continue_hint)
                    message.imageResId = R.drawable.ic_cross_monetize
                    message.clickEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    message.autoDismissEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    message.closeEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    val context2 = context
                    SnackMessage(message).show(context2)
                }
                Unit
            }

            // Tag 24: on false, playback is paused before the warning snack is built, so the video
            // is stopped while the hint is on screen.
            24 -> {
                val okState = p1 as Boolean
                if (okState) {
                    (callback as VideoEditorAction).invoke()
                } else {
                    val activity = value as VideoEnhancerEditorActivity
                    activity.videoPlayer().pause()
                    val message = ToastMessage()
                    message.messageType = MessageType.WARNING
                    message.message = activity.getString(R.string.watch_ad_to_continue_hint)
                    message.imageResId = R.drawable.ic_cross_monetize
                    message.clickEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    message.autoDismissEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    message.closeEventKey = ToastEventKey("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    val context2 = activity
                    SnackMessage(message).show(context2)
                }
                Unit
            }

            // Tag 25: inactive press events do nothing. An active one launches an
            // ExpandSheetAction over the PhotoRepository in arg, inside the scope holder in
            // target.
            25 -> {
                val pa = p1 as PressableEvent
                if (pa.isActive()) {
                    val action = ExpandSheetAction(value as PhotoRepository, null)
                    val scope = callback as CoroutineScopeHolder
                    CoroutineLauncher.launch(scope, block = action)
                }
                Unit
            }

            // Tag 26: the list size is read once, so the grid gets one item per element present at
            // this call. The content-type provider and item content share the same list, and the
            // ValueCallback2 in arg is handed to each item's content.
            26 -> {
                val batch = p1 as GridScope
                val listTarget = callback as ArrayList<*>
                val count = listTarget.size
                val contentType = ContentTypeProvider(7, listTarget)
                val itemContent = GridItemContent(1, listTarget, value as ValueCallback2)
                batch.items(
                    count,
                    null,
                    null,
                    contentType,
                    ComposableBlock(699646206, itemContent, true)
                )
                Unit
            }

            // Tag 27: arg's value is set to false first, whether or not anything was selected.
            // Only a non-null id reaches the callback in target.
            27 -> {
                val selectedId = p1 as String?
                (value as a0_2).value = false
                if (selectedId != null) {
                    (callback as ValueCallback2).invoke(selectedId)
                }
                Unit
            }

            // Tag 28: registers the "home" and "id_photo_picker" routes on the builder in p1. Both
            // share the activity in target and the nav controller in arg, and differ only in mode
            // 0 or 1 of HomeNavGraphBuilder.
            28 -> {
                val builder = p1 as NavGraphBuilder
                val home = callback as NorviTraHomeComposeActivity
                val navController = value as androidx.navigation.NavHostController

                CoroutineUtils.addDestination(
                    builder,
                    "home",
                    null,
                    ComposableBlock(
                        -1040286830,
                        HomeNavGraphBuilder(home, navController, 0),
                        true
                    )
                )
                CoroutineUtils.addDestination(
                    builder,
                    "id_photo_picker",
                    null,
                    ComposableBlock(
                        -238311813,
                        HomeNavGraphBuilder(home, navController, 1),
                        true
                    )
                )
                Unit
            }

            else -> {
                // Any other tag: the country code in p1 is selected first. Then false is written
                // into arg's value, so the flag is cleared only after selectCountry returns
                // without throwing.
                val code = p1 as String
                (callback as CountryViewModel).selectCountry(code)
                (value as a0_2).value = false
                Unit
            }

        }
    }

}
