/*
 * A single (Any?) -> Unit callback whose invoke branches on kind. Each kind gives target, payload
 * and the argument its own expected types, and the casts fail if they do not match. The branches
 * cover building a lazy list, returning a result from an activity, opening another app with a
 * shared image, loading a preview image, applying a crop, resetting two floats, forwarding a menu
 * item, showing UI events and completing a completer. Instances are plain data holders, so one
 * class serves many call sites.
 */
package app.passport.ui2

import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.d0_2
import app.remove.premium.BaseActivity
import callbacks.PreviewCallback
import completion.Completer
import completion.CompletionSource
import composition.ComposableBlock
import contenttypes.ContentTypeOf
import coroutines.CoroutineBuilders
import dialogs.LoadingDialogHost
import files.FileUris
import imaging.ImageLoaders
import java.net.URLEncoder
import keying.IndexedKey
import kotlin.jvm.internal.Ref
import lazylist.ListScope
import requests.ImageRequestBuilder
import rows.RowContent
import selectors.KeySelector
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.editor.customview.ImageLoadListener
import ixvelio.app.remove.screen.editor.customview.ImagePreview
import ixvelio.app.remove.screen.removebg.crop.ApplyCropTask
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CropRectAction
import ixvelio.app.remove.screen.selective.MaskPointBoardView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import storage.FileStore
import ui.Toasts
import uistate.AlertEvent
import uistate.DismissEvent
import uistate.ReadyState
import uistate.ScreenState
import uistate.ToastEvent
import uistate.UiEvent

class NorviTraClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any?
) : (Any?) -> Unit {

    /**
     * Fixes kind 6, with the view as target and the callback as payload, so invoking passes the
     * view's originMenuItem to the callback.
     */
    constructor(callback: (Any?) -> Any?, view: EditorSubmenuAdjustView) : this(6, view, callback)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Emits a header item, then one item per element of the target list, keyed and typed
            // from that list, with each row rendered through the payload callback, then a footer
            // item.
            0 -> {
                val scope = p1 as ListScope
                scope.item(content = NorviTraComposables.header)
                val keySelector = KeySelector(4)
                val list = target as List<*>
                val size = list.size
                val key = IndexedKey(13, keySelector, list)
                val contentType = ContentTypeOf(list, 4)
                val rowContent = RowContent(2, list, payload as (Any?) -> Any?)
                val itemContent = ComposableBlock(-632812321, rowContent, true)
                scope.items(size, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
                scope.item(content = NorviTraComposables.footer)
                return Unit
            }
            // The boolean argument is ignored. The activity always returns result code -1, which
            // is Activity.RESULT_OK, with the payload under the "data" extra, and then finishes.
            1 -> {
                (p1 as Boolean)
                val activity = target as NorviTraRemoveBackgroundActivity
                Bundle()
                val intent = Intent()
                intent.putExtra("data", payload as NorviTraRemovedImageData?)
                activity.setResult(-1, intent)
                activity.finish()
                return Unit
            }
            2 -> {
                // Nothing happens when the argument is false.
                if (p1 as Boolean) {
                    val activity = target as AiArtActivity
                    activity.viewModel.tryOnLauncher.javaClass
                    val file = FileStore.tempImageFile()
                    val id = (payload as AnimeEffect).tryOnData?.id
                    val outcome = try {
                        val uri = FileUris.uriFor(activity, file)
                        // The content URI is URL-encoded into image_id. If tryOnData is null,
                        // string concatenation writes the text null as data_id.
                        val s = "wardrobe://open-image?image_id=" + URLEncoder.encode(uri.toString(), "UTF-8") + "&data_id=" + id
                        // Flag 1 is the read-URI grant. It is given to the receiving package,
                        // attached to the intent, and carried by the clip data.
                        activity.grantUriPermission("com.example.wardrobe.dev", uri, 1)
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(s))
                        intent.addFlags(1)
                        intent.setClipData(ClipData.newRawUri("", uri))
                        activity.startActivity(intent)
                        Result.success(Unit)
                    } catch (th: Throwable) {
                        Result.failure<Unit>(th)
                    }
                    // fall back to the store listing when the app could not be opened
                    if (outcome.exceptionOrNull() != null) {
                        // A failure of the fallback launch is caught and dropped, so invoke never
                        // throws from this branch.
                        try {
                            val intent2 = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.wardrobe.app"))
                            activity.startActivity(intent2)
                        } catch (th2: Throwable) {
                            Result.failure<Unit>(th2)
                        }
                    }
                }
                return Unit
            }
            // Starts an asynchronous load of the given URI into the preview's image view. The
            // returned request handle is stored in loadRequest, and load events go to a listener
            // that wraps the payload callback.
            3 -> {
                val uri = p1 as Uri?
                val preview = target as ImagePreview
                val imageView = preview.binding.imageView
                val imageLoader = ImageLoaders.get(imageView.getContext())
                val builder = ImageRequestBuilder(imageView.getContext())
                builder.data = uri
                builder.target(imageView)
                builder.listener = ImageLoadListener(payload as PreviewCallback, 1)
                preview.loadRequest = imageLoader.enqueue(builder.build())
                return Unit
            }
            4 -> {
                // The dialog may be null, in which case the dismiss is skipped.
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                val alert = ((payload as ScreenState) as ReadyState).alert
                val fragment = target as CropImageFragment
                fragment.javaClass
                // Only a CropRectAction alert launches ApplyCropTask with its rect; any other
                // alert leaves the fragment unchanged.
                if (alert is CropRectAction) {
                    val viewModel = fragment.viewModel
                    val rect = alert.rect
                    viewModel.javaClass
                    CoroutineBuilders.launch(d0_2.i(viewModel), null, null, ApplyCropTask(rect, viewModel, null), 3)
                }
                return Unit
            }
            // Sets both float references to zero; the clicked view is not used.
            5 -> {
                val view = p1 as View
                (target as Ref.FloatRef).element = 0.0f
                (payload as Ref.FloatRef).element = 0.0f
                return Unit
            }
            6 -> {
                val view = p1 as View
                val menuItem = (target as EditorSubmenuAdjustView).originMenuItem
                (payload as (Any?) -> Any?).invoke(menuItem)
                return Unit
            }
            7 -> {
                // A toast event shows its text, an alert event shows the resolved message string
                // with its detail, a dismiss event closes the payload's loading dialog, and any
                // other event is ignored.
                val event = p1 as UiEvent
                val isToast = event is ToastEvent
                val activity = target as BaseActivity
                if (isToast) {
                    Toasts.show(activity, (event as ToastEvent).text)
                } else if (event is AlertEvent) {
                    val string = activity.getString(event.messageRes)
                    activity.showMessage(string, event.detail)
                } else if (event is DismissEvent) {
                    (payload as LoadingDialogHost).dismissLoadingDialog()
                }
                return Unit
            }
            else -> {
                // The throwable argument is ignored: the target is completed with the payload's
                // value whether or not an error was passed.
                val error = p1 as Throwable?
                val value = (payload as CompletionSource).value
                (target as Completer).complete(value)
                return Unit
            }
        }
    }
}
