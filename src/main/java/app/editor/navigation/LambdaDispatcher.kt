/*
 * Routes one-argument callbacks to one of 24 handlers, picked by the kind fixed at construction.
 * Each branch casts the argument, and each handler casts the stored target, to the types that
 * handler expects. A mismatch throws ClassCastException. One class can therefore serve as a click
 * listener, a result callback, a cursor row mapper, a grid builder or an equality predicate. Most
 * handlers return Unit, but invoke_7 yields Media?, invoke_12 a String and invoke_15 a Boolean,
 * and that value becomes the result of invoke.
 */
package app.editor.navigation

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.billing.ImageUtils
import app.model2.Media
import app.passport.ui2.CountryViewModel
import app.passport.ui3.OffsetValue
import app.remove.premium.BaseActivity
import app.ui.FeedItemIndexLambda
import grid.GridScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import saveoptions.SaveOption
import saveoptions.SaveOptionsDialogFragment
import logging.AppLogger
import analytics.AnalyticsHolder
import imageloading.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import gridcontent.ItemContentLambda
import composable.ComposableLambda
import offset.OffsetHolder
import rx.RxHelper
import export.ExportFragment
import exportstate.ExportHolder
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.crop.CropMode
import ixvelio.app.remove.screen.crop.CropStateChange
import ixvelio.app.remove.screen.crop.CropStateUpdater
import ixvelio.app.remove.screen.crop.AspectRatioFlip
import ixvelio.app.remove.screen.crop.AspectRatioRotate
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.assistant.view.SuggestionToolItemView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPagerHolder
import ixvelio.app.remove.screen.selective.SelectiveItem
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenHolder
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListItemView
import ixvelio.app.remove.melvovan.screen.home.view.TemplateAdapterItem
import ixvelio.app.remove.melvovan.screen.home.view.TemplateCell
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView
import suggestion.SuggestionItem

class LambdaDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Casts to nullable types (kinds 2, 18 and 21, and the else branch) let a null argument
     * through. Every other cast throws on null as well as on a wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val p = p1 as Boolean
            invoke_0(p)
        }

        1 -> {
            val p = p1 as Boolean
            invoke_1(p)
        }

        2 -> {
            val p = p1 as OffsetValue?
            invoke_2(p)
        }

        3 -> {
            val p = p1 as GridScope
            invoke_3(p)
        }

        4 -> {
            val p = p1 as String
            invoke_4(p)
        }

        5 -> {
            val p = p1 as Boolean
            invoke_5(p)
        }

        6 -> {
            val p = p1 as SaveOption
            invoke_6(p)
        }

        7 -> {
            val p = p1 as Cursor
            invoke_7(p)
        }

        8 -> {
            val p = p1 as Boolean
            invoke_8(p)
        }

        9 -> {
            val p = p1 as Boolean
            invoke_9(p)
        }

        10 -> {
            val p = p1 as CropMode
            invoke_10(p)
        }

        11 -> {
            val p = p1 as AdjustItem
            invoke_11(p)
        }

        12 -> {
            val p = p1 as SuggestionItem
            invoke_12(p)
        }

        13 -> {
            val p = p1 as StickerItem
            invoke_13(p)
        }

        14 -> {
            val p = p1 as StickerItem
            invoke_14(p)
        }

        15 -> {
            val p = p1 as SelectiveItem
            invoke_15(p)
        }

        16 -> {
            val p = p1 as View
            invoke_16(p)
        }

        17 -> {
            val p = p1 as View
            invoke_17(p)
        }

        18 -> {
            val p = p1 as Uri?
            invoke_18(p)
        }

        19 -> {
            val p = p1 as View
            invoke_19(p)
        }

        20 -> {
            val p = p1 as View
            invoke_20(p)
        }

        21 -> {
            val p = p1 as Uri?
            invoke_21(p)
        }

        22 -> {
            val p = p1 as ExportHolder
            invoke_22(p)
        }

        else -> {
            // Any kind other than 0 through 22, negative values included, lands here and treats
            // the argument as a nullable Bitmap.
            val p = p1 as Bitmap?
            invoke_23(p)
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_0(p1: Boolean): Unit = run {
        val a = target as TemplateImagePickerActivity
        // The dialog is dismissed for both results, and the safe call skips this when no dialog is
        // showing.
        a.loadingDialog?.dismiss()
        // Only a positive result starts loading in the view model
        if (p1) {
            val b = a.viewModel
            // Launching in viewModelScope ties the loading work to the view model, so it is
            // cancelled when the view model is cleared rather than when this callback returns.
            b.viewModelScope.launch(block = EditorImageLoader(b))
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_1(p1: Boolean): Unit = run {
        val a = target as EditorViewModel
        // A new EditorEventCollector coroutine is launched on every call whatever the Boolean is,
        // so two calls launch two coroutines.
        a.viewModelScope.launch(block = EditorEventCollector(a))
    }

    /**
     * Clears actionsSink on the EditorActions reached through the holder's delegate, for any
     * offset value including null.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_2(p1: OffsetValue?): Unit = run {
        ((target as OffsetHolder).delegate as EditorActions).actionsSink.clear()
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_3(p1: GridScope): Unit = run {
        val a = p1 as GridScope
        val b = target as RemoveBgUiState
        val c = b.assetsProcessing
        // The cell count is read from assetsProcessing at the moment this runs, so an empty list
        // declares no cells. The content lambda receives the same list and each cell's index.
        a.items(c.size, null, null, FeedItemIndexLambda(c, 2), ComposableLambda(699646206, ItemContentLambda(c, 1), true) as @Composable LazyGridItemScope.(Int) -> Unit)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_4(p1: String): Unit = run {
        (target as CountryViewModel).selectCountry(p1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_5(p1: Boolean): Unit = run {
        // Runs the stored no-argument function only for true and drops its return value. A false
        // result does nothing.
        if (p1) {
            (target as Function0<*>).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_6(p1: SaveOption): Unit = run {
        val p1 = p1 as SaveOption
        val a = target as SaveOptionsDialogFragment
        // Each option logs its own analytics event with an empty Bundle. The selected option is
        // then stored in either case.
        when (p1) {
            SaveOption.FREE -> {
                val bundle = Bundle()
                AnalyticsHolder.instance().logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_FREE", bundle)
            }
            SaveOption.PRO -> {
                val bundle = Bundle()
                AnalyticsHolder.instance().logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_PRO", bundle)
            }
        }
        val c = a.viewModel
        // update retries the copy against the latest state, so concurrent changes to other fields
        // of uiState are not overwritten.
        c.uiState.update { state -> state.copy(selectedOption = p1) }
    }

    /**
     * Maps the cursor's current row to a Media, or returns null if reading the row throws. The
     * cursor is neither moved nor closed here.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_7(p1: Cursor): Media? = run {
        var c: Media? = null
        try {
            val nameIndex = p1.getColumnIndex("bucket_display_name")
            // A null bucket name becomes an empty string.
            val d = (if (p1.isNull(nameIndex)) null else p1.getString(nameIndex)) ?: ""
            val idIndex = p1.getColumnIndex("_id")
            // A null _id throws NullPointerException at !!, which the catch below turns into a
            // logged error and a null result.
            val e = (if (p1.isNull(idIndex)) null else p1.getLong(idIndex))!!
            val b1 = e
            val f = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, b1)
            val dateIndex = p1.getColumnIndex("date_added")
            // A null date_added becomes 0 instead of failing the row.
            val g = (if (p1.isNull(dateIndex)) null else p1.getLong(dateIndex)) ?: 0L
            val h = g
            c = Media(d, f, h)
        } catch (ex: Exception) {
            val e = AppLogger.instance
            e.setTag("LogService")
            e.error(ex, "Unable to getImage from cursor")
        }
        c
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_8(p1: Boolean): Unit = run {
        // Loading is switched on whatever the result is
        (target as AiArtActivity).viewModel.setLoading(true)
    }

    /**
     * As with invoke_8, loading is turned on for true and false alike.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_9(p1: Boolean): Unit = run {
        (target as AiHairActivity).viewModel.setLoading(true)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_10(p1: CropMode): Unit = run {
        val a = p1 as CropMode
        // Applies a picked crop mode to the crop view model's state and records the change in its
        // history.
        val b = target as CropStateUpdater
        val c = b.activity
        // Equality against the stored aspect ratio detects a repeated pick.
        val d = a == c.viewModel.state.value.aspectRatio
        // Picking the current mode again does nothing, except rotate and flip
        val e = d && a != AspectRatioRotate.rotate && a != AspectRatioFlip.flip
        // Leaves state untouched, so no change is pushed to the crop history.
        if (e) return
        val f = c.viewModel
        val g = a == AspectRatioRotate.rotate
        val h = f.state
        val i = h.value.rotation

        // Rotate adds 90 on every press with no wrap, so four presses starting from 0 give 360,
        // not 0.
        val j = if (g) {
            i + 90
        } else {
            i
        }

        val k = a == AspectRatioFlip.flip
        val l = f.state
        val m = l.value.flipped

        // Flip toggles the flag; any other mode keeps it, so a ratio pick with flipped true leaves
        // it true.
        val n = if (k) {
            !m
        } else {
            m
        }

        // The history entry holds the mode together with the rotation and flip it produced, not
        // just the mode.
        val o = CropStateChange(a, j, n)
        val p = f.history
        // Push comes before the state update so canRedo and canUndo below read the history
        // after this change.
        p.push(o)
        h.update { state ->
            state.copy(
                aspectRatio = a,
                canRedo = p.hasNext(),
                canUndo = p.hasPrevious(),
                rotation = j,
                flipped = n
            )
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_11(p1: AdjustItem): Unit = run {
        val p1 = p1 as AdjustItem
        val a = target as AdjustMenuView
        // The slider is updated before the listener learns of the selection. A null listener means
        // no notification is sent.
        a.updateSlider(p1)
        a.adjustListener?.onAdjustItemSelected(p1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_12(p1: SuggestionItem): String = run {
        val p1 = p1 as SuggestionItem
        val a = target as SuggestionToolItemView
        // Returns the localized title with each newline turned into a space, so a two-line title
        // "Remove\nObject" becomes "Remove Object". Carriage returns are left in place.
        a.resources.getString(p1.stringRes.titleRes).replace("\n", " ")
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_13(p1: StickerItem): Unit = run {
        // Hands both the menu and the sticker to StickerMenuView.onStickerSelected.
        StickerMenuView.onStickerSelected(target as StickerMenuView, p1 as StickerItem)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_14(p1: StickerItem): Unit = run {
        // A null onItemClick drops the click.
        val p1 = p1 as StickerItem
        (target as StickerPagerHolder).onItemClick?.invoke(p1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_15(p1: SelectiveItem): Boolean = run {
        val p1 = p1 as SelectiveItem
        // Acts as a predicate against the bound target item: two items match when their keys are
        // equal, whatever their other fields hold.
        p1.key() == (target as SelectiveItem).key()
    }

    /**
     * Kinds 16, 19 and 20 forward the clicked view to the target's clickListener, and a null
     * listener drops the click.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_16(p1: View): Unit = run {
        (target as BackgroundGenHolder).clickListener?.onClick(p1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_17(p1: View): Unit = run {
        val a = target as TemplateListFragment
        // The host fragment's back stack is popped through RxHelper.from before close is called on
        // this fragment.
        RxHelper.from(a.hostFragment).popBackStack()
        a.close()
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_18(p1: Uri?): Unit = run {
        val p1 = p1 as Uri?
        val a = target as TemplateListItemView
        val b = a.binding.ivImage
        // Builds a request that loads the Uri into ivImage, with bg_gray_radius_8 as placeholder,
        // and hands it to the loader tied to the view's context. A null Uri is passed to the
        // request unchanged.
        val c = ImageLoaderProvider.get(b.context)
        val d = ImageRequestBuilder(b.context)
        d.data(p1)
        d.target(b)
        d.placeholder(R.drawable.bg_gray_radius_8)
        c.enqueue(d.build())
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_19(p1: View): Unit = run {
        (target as TemplateItemView).clickListener?.onClick(p1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_20(p1: View): Unit = run {
        (target as TemplateCell).clickListener?.onClick(p1)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_21(p1: Uri?): Unit = run {
        val p1 = p1 as Uri?
        val a = target as TemplateAdapterItem
        // Builds the same request as invoke_18, aimed at the adapter item's imageView.
        val b = a.binding.imageView as ImageView
        val loader = ImageLoaderProvider.get(b.context)
        val d = ImageRequestBuilder(b.context)
        d.data(p1)
        d.target(b)
        d.placeholder(R.drawable.bg_gray_radius_8)
        loader.enqueue(d.build())
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_22(p1: ExportHolder): Unit = run {
        val a = p1 as ExportHolder
        val b = target as ExportFragment
        val c = b.activity
        var d: BaseActivity? = null
        // The host handles the error state only when it is a BaseActivity. A detached fragment,
        // whose activity is null, or any other activity type does nothing.
        if (c is BaseActivity) d = c
        d?.handleErrorState(a)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun invoke_23(p1: Bitmap?): Unit = run {
        val a = p1 as Bitmap?
        val a2 = target as EditMaskActivity
        // A null bitmap leaves the activity open with no result set.
        if (a != null) {
            val b = a2.viewModel
            val c = b as ImageUtils
            val e = Bitmap.CompressFormat.PNG
            // The mask is written as PNG through the view model, cast to ImageUtils, and the
            // returned Uri is what the caller receives.
            val g = c.saveTempBitmapToUri(a, format = e)
            val loader = Intent()
            loader.putExtra("extra_mask_uri", g)
            // -1 is Activity.RESULT_OK, so the caller gets the mask Uri under extra_mask_uri as
            // the activity finishes.
            a2.setResult(-1, loader)
            a2.finish()
        }
    }
}
