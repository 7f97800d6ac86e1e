/*
 * Picks one UI action by the integer selector and runs it on the two captured values, casting each
 * to the type that branch expects. A branch may forward a field of a result object to a string
 * callback, start an activity, change Compose state and log an analytics event, or build and
 * return a helper object. Most branches return Unit, but some return a value: a drawable, a
 * progress float, a player holder, a cursor or null, an album image source, or a decoded drawable.
 * A selector paired with values of other types throws ClassCastException at the first cast.
 */
package app.editor

import albums.AlbumImagesSource
import analytics.AnalyticsHolder
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import canvas.CollageCanvasCallbacks
import minebex.border.CollageItemView
import app.video.slider.ComparePlayerHolder
import app.video.slider.MediaSourceHolder
import core.AppContextHolder
import decode.DecodeListener
import decode.FrameHeaders
import decode.RewritingSource
import decode.StreamHolder
import decode.WrappedSource
import kotlin.jvm.internal.Ref
import loaders.AlbumLoader
import app.model2.SnapAlbum
import app.preferences.AppPreferences
import app.passport.ui.PlanType
import results.PdfExtractionResult
import results.PhotoEditorResult
import results.VideoEditorResult
import saveresult.SaveResultBottomSheet
import saveresult.SaveResultListener
import saving.AddToGalleryResult
import sheets.BottomSheetHost
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelOnboardingActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryPickerViewModel
import steps.StepTracker
import ui.ContextCallback
import app.ui.HomePageController
import app.ui.HomeUiState
import ui.HomeViewModel
import walkthrough.OnboardingViewModel
import app.editor.compose.WalkthroughUiState

/**
 * Runs one of several UI actions, selected by [kType], on the two captured values.
 */
public class DispatchedAction(val kType: Int, val instance: Any?, val arrayList: Any?) : () -> Any? {

    /**
     * Every branch of the when returns directly, so the result is whatever the chosen branch
     * produces.
     */
    public override fun invoke(): Any? {
        val unit = Unit
        when (kType) {
            0 -> {
                val mainEditorActivity = instance as MainEditorActivity
                // The second captured value must be a Template, and the first must be the editor
                // activity that receives it.
                mainEditorActivity.onTemplateSelected(arrayList as Template)
                return unit
            }
            1 -> {
                val photoEditorResult = arrayList as PhotoEditorResult
                // Only the photo path is forwarded; branches 2, 3 and 15 repeat this shape with
                // other result types and fields.
                val uri = photoEditorResult.photoPath
                (instance as (String) -> Unit).invoke(uri)
                return unit
            }
            2 -> {
                val pdfExtractionResult = arrayList as PdfExtractionResult
                val extractedText = pdfExtractionResult.extractedText
                (instance as (String) -> Unit).invoke(extractedText)
                return unit
            }
            3 -> {
                val videoEditorResult = arrayList as VideoEditorResult
                val videoPath = videoEditorResult.videoPath
                (instance as (String) -> Unit).invoke(videoPath)
                return unit
            }
            4 -> {
                (instance as () -> Unit).invoke()
                // The captured callback runs first, then the onboarding activity starts from the
                // captured context.
                val context = arrayList as Context
                val intent = Intent(context, VelvaVelOnboardingActivity::class.java)
                context.startActivity(intent)
                return unit
            }
            5 -> {
                (instance as HomePageController).onAssistantPopupConfirmed("assistant")
                (arrayList as HomeViewModel).onPopupDismissed()
                return unit
            }
            6 -> {
                // Reads the current HomeUiState snapshot, so the plan type depends on the state at
                // click time.
                val limitedDeal = ((arrayList as MutableState<*>).value as HomeUiState).limitedDeal
                val homePageController = instance as HomePageController
                if (limitedDeal) {
                    // For example, limitedDeal true passes LIMITED_DEAL, and false passes NORMAL.
                    homePageController.onProButtonClicked(PlanType.LIMITED_DEAL)
                } else {
                    homePageController.onProButtonClicked(PlanType.NORMAL)
                }
                return unit
            }
            7 -> {
                (arrayList as MutableState<Boolean>).value = false
                // The close event is logged with an empty bundle after the popup flag is cleared.
                val bundle = Bundle()
                AnalyticsHolder.get().logEvent("POPUP_SERVICE_SELECTOR_CLICK_CLOSE", bundle)
                return unit
            }
            8 -> {
                (instance as () -> Unit).invoke()
                (arrayList as BottomSheetHost).show(8, false, true)
                // The callback runs before the sheet is shown.
                return unit
            }
            9 -> {
                val onboardingViewModel = instance as OnboardingViewModel
                // Retry until the state update is applied atomically.
                while (true) {
                    val stateFlow = onboardingViewModel.servicesState
                    val current = stateFlow.value
                    // If another writer changes the state between the read and this call,
                    // compareAndSet returns false and the loop reads the fresh value again.
                    // Service and walkthroughData are carried over, and only the third field is
                    // set to true.
                    val change = stateFlow.compareAndSet(
                        current,
                        WalkthroughUiState(current.service, current.walkthroughData, true)
                    )
                    if (change) break
                }
                val bundle = Bundle()
                // For example, currentStep 3 yields the parameter value "step_3".
                bundle.putString("step", "step_" + (arrayList as StepTracker).currentStep)
                AnalyticsHolder.get().logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", bundle)
                return unit
            }
            10 -> {
                (instance as BeforeAfterImageSlider).setImage(arrayList as String, false)
                return unit
            }
            11 -> {
                // The drawable comes from the context and the item view together.
                return CollageItemView.getDrawable(
                    instance as Context,
                    arrayList as CollageItemView
                )
            }
            12 -> {
                val callbacks = (instance as MineBexCanvasView).callbacks
                // When the canvas has no callbacks, nothing is selected or logged, and the branch
                // still returns Unit.
                if (callbacks != null) {
                    val collageCanvasCallbacks = callbacks as CollageCanvasCallbacks
                    val collageItemView = arrayList as CollageItemView
                    // The flag defaults to false, so on a device where it was never stored the
                    // guide is shown.
                    val guideShown = AppPreferences.getBooleanPref(AppContextHolder.get(), "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE", false)
                    val mineBexActivity = collageCanvasCallbacks.activity
                    // Show the edit-frame guide only the first time a frame is clicked.
                    if (!guideShown) {
                        val sheetFragment = mineBexActivity.bottomBarCallbacks
                        if (sheetFragment != null) {
                            sheetFragment.setShown(true)
                        }
                        // Storing true keeps the guide from showing on later clicks.
                        AppPreferences.putBooleanPref(
                            AppContextHolder.get(),
                            "IS_PHOTO_COLLAGE_EDIT_FRAME_GUIDE",
                            true
                        )
                    }
                    // The selection and the event run on every click, whether or not the guide was
                    // shown.
                    mineBexActivity.viewModel.onLayoutItemSelected(collageItemView.collageItemData)
                    val bundle = Bundle()
                    AnalyticsHolder.get().logEvent("COLLAGE_CLICK_FRAME", bundle)
                }
                return unit
            }
            13 -> {
                (instance as (SnapAlbum) -> Unit).invoke(arrayList as SnapAlbum)
                return unit
            }
            14 -> {
                val progressState = arrayList as State<*>
                // The comparison is exact, so 0.999f does not run the callback and only a value
                // equal to 1.0f does.
                val f = (progressState.value as Number).toFloat()
                if (f == 1.0f) {
                    (instance as () -> Unit).invoke()
                }
                // The value is read again and returned whether or not the callback ran.
                return (progressState.value as Number).toFloat()
            }
            15 -> {
                val addToGalleryResult = arrayList as AddToGalleryResult
                val uri = addToGalleryResult.uri
                (instance as (String) -> Unit).invoke(uri)
                return unit
            }
            16 -> {
                val videoEnhancerActivity = instance as VideoEnhancerActivity
                val fragmentManager = videoEnhancerActivity.supportFragmentManager
                val listener = SaveResultListener(videoEnhancerActivity, 0)
                val saveResultBottomSheet = SaveResultBottomSheet()
                saveResultBottomSheet.uri = arrayList as Uri
                // The listener is registered under this key with the activity as lifecycle owner
                // before the sheet is shown.
                fragmentManager.setFragmentResultListener("SaveResultBottomSheetFragment", videoEnhancerActivity, listener)
                saveResultBottomSheet.show(fragmentManager, null)
                return unit
            }
            17 -> {
                (arrayList as MutableState<Boolean>).value = true
                val bundle = Bundle()
                // In this branch the first captured value is the country code string.
                bundle.putString("country_code", instance as String)
                AnalyticsHolder.get().logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_COUNTRY", bundle)
                return unit
            }
            18 -> {
                val norviTraHomeComposeActivity = instance as NorviTraHomeComposeActivity
                norviTraHomeComposeActivity.onImagePicked(arrayList as Uri)
                return unit
            }
            19 -> {
                val slider = arrayList as BeforeAfterVideoSlider
                // Both media source holders are built from the same slider with the same argument.
                return ComparePlayerHolder(
                    instance as Context,
                    MediaSourceHolder(slider, 0),
                    MediaSourceHolder(slider, 0)
                )
            }
            20 -> {
                // Advances the first cursor; when it has a next row, the second captured cursor is
                // returned, otherwise null.
                return if ((instance as Cursor).moveToNext()) (arrayList as Cursor) else null
            }
            21 -> {
                val repository = (instance as GalleryPickerViewModel).repository
                // The album id string is passed to the loader together with the view model's
                // repository.
                return AlbumImagesSource(AlbumLoader(5, repository, arrayList as String), 0)
            }
            else -> {
                // Any selector outside 0 to 21 reaches this decode branch.
                val sampledRef = arrayList as kotlin.jvm.internal.x_2
                // The listener gets this reference, and the finally block closes whatever decoder
                // it holds.
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val streamHolder = instance as StreamHolder
                var imageSource = streamHolder.source
                // Re-wrap the stream when it starts with one of the frame headers.
                if (streamHolder.requireMutable) {
                    val buffered = imageSource.source()
                    if (buffered.n(0L, FrameHeaders.SECOND_HEADER) || buffered.n(0L, FrameHeaders.FIRST_HEADER)) {
                        val rewritten = com.facebook.internal.L_2.f(RewritingSource(imageSource.source()))
                        val context = streamHolder.options.context
                        // From here imageSource points to the wrapper, so the finally block closes
                        // the wrapper and not the first source.
                        imageSource = WrappedSource(rewritten, ContextCallback(context, 18), null)
                    }
                }
                // The decode result is returned directly; any exception from opening or decoding
                // still passes through the finally block.
                try {
                    return ImageDecoder.decodeDrawable(
                        streamHolder.open(imageSource),
                        DecodeListener(decoderRef, streamHolder, sampledRef)
                    )
                } finally {
                    // The decoder is closed before the source, and only if one was stored.
                    decoderRef.element?.close()
                    imageSource.close()
                }
            }
        }
    }
}
