/*
 * Wraps one object of many different types behind a single class that implements a long list of
 * callback, builder and factory interfaces. Each constructor stores a numeric `kind` and a
 * `target`, and each interface method casts `target` to the one type it needs, so an instance only
 * works for the methods that match what it was built with. Some methods also branch on `kind`: the
 * list-update callbacks pick between `ItemStore` and `ItemCache`, and `toString` picks a format.
 * The main flows are a resumable chunked download that writes a response body into a shared file,
 * a `ContentInfo` builder whose `build` returns a new kind-13 wrapper, and editor toolbar and tab
 * callbacks that change views and log analytics events.
 */
package app.wrapper

import analytics.AnalyticsHolder
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import app.remove.bindings.BottomBarCallbacks
import app.remove.bindings.TabSelectedCallback
import com.bytedance.sdk.component.gfp.px.gfp_2
import com.bytedance.sdk.component.gfp.px.hwt
import com.bytedance.sdk.component.gfp.px.txu
import com.bytedance.sdk.component.gfp.px.yyx
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.slider.Slider
import compat.ContentInfoApi
import contentinfo.ContentInfoBuilder
import contentinfo.ContentInfoPayload
import contentinfo.ContentInfoSource
import download.ChunkDownloader
import factory.InstanceFactory
import handle.HandleState
import imageload.ImageTarget
import inputcontent.FrameworkInputContent
import legacyinput.BasicInputContent
import listupdate.ItemCache
import listupdate.ItemCacheUpdate
import listupdate.ItemStore
import listupdate.ItemStoreUpdate
import pointer.PointerInputState
import app.remove.premium.BaseActivity
import app.remove.premium.BaseEditorActivity
import rating.LabelProvider
import app.rating.ServiceDialogFragment
import app.screen.MultiCallbackListener
import textfield.TextFieldState
import textrange.TextRange
import tuple.KeyValue
import util.MathUtil
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Date
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

class TypedWrapper : androidx.recyclerview.widget.Q_2, LabelProvider, BottomBarCallbacks, ImageTarget, ContentInfoBuilder, ContentInfoSource, txu, TabSelectedCallback, InstanceFactory {
   /**
    * Set once by the constructor. `a`, `e`, `h`, `k` and `toString` read it to choose a branch;
    * kind 6 selects the `ItemStore` path in the list callbacks.
    */
   val kind: Int
   /**
    * Untyped on purpose. Every method casts it, so calling a method whose cast does not match the
    * stored object throws `ClassCastException`.
    */
   var target: Any? = null

   constructor(kind: Int) {
      this.kind = kind
   }

   /**
    * General form used by the companion factories and by `build`, which pass an explicit kind
    * together with the object to wrap.
    */
   constructor(target: Any?, kind: Int) {
      this.kind = kind
      this.target = target
   }

   /**
    * Reads the behavior's expanded offset and clamps negative values to zero, so an offset of -12
    * yields 0 and an offset of 40 yields 40.
    */
   fun getSideSheetWidth(): Int {
      val behavior: SideSheetBehavior<*> = target as SideSheetBehavior<*>
      return Math.max(0, behavior.expandedOffset)
   }

   fun reset() {}

   /**
    * Only the view is kept as the target; the kind comes from the caller.
    */
   constructor(kind: Int, view: View, group: ViewGroup) {
      this.kind = kind
      this.target = view
   }

   /**
    * A null `json` gives a fresh empty `JsonDict`; otherwise the nested "payload" object becomes
    * the target. The payload is stamped with the current time under "heartbeatLastTimestamp" using
    * the shared `ClickListener` format, and `toString` prints it for kind 0.
    */
   constructor(json: JsonDict?) {
      this.kind = 0
      val payload = if (json != null) {
         json.optObject("payload")
      } else {
         JsonDict()
      }

      this.target = payload
      MathUtil.putString(payload, "heartbeatLastTimestamp", ClickListener.timestampFormat.format(Date()))
   }

   /**
    * Runs the selection update for the given pointer position and handle, then sets the handle
    * state from the resulting range: a range reported as collapsed gives `Cursor`, and any other
    * range gives `Selection`.
    */
   fun updateSelectionMode(
      pointerState: PointerInputState,
      position: Long,
      isStartHandle: Boolean,
      listener: MultiCallbackListener
   ) {
      val mode: HandleState
      if (TextRange.isCollapsed(
            TextFieldState.updateSelection(target as TextFieldState, pointerState, position, isStartHandle, false, listener, false)
         )
      ) {
         mode = HandleState.Cursor
      } else {
         mode = HandleState.Selection
      }

      (target as TextFieldState).setHandleState(mode)
   }

   /**
    * Kind 12 holds a `ContentInfo` builder. `setLinkUri`, `setFlags` and `setExtras` must be
    * called on this same instance before `build`, because they all change the stored builder.
    */
   constructor(data: ClipData, source: Int) {
      this.kind = 12
      this.target = ContentInfoApi.newBuilder(data, source)
   }

   /**
    * Kind 14 wraps a `GestureDetector`, created with a null handler.
    */
   constructor(context: Context, listener: GestureDetector.OnGestureListener) {
      this.kind = 14
      this.target = GestureDetector(context, listener, null as android.os.Handler?)
   }

   /**
    * Kind 24 picks the input-content implementation by API level: on 25 and above it uses
    * `FrameworkInputContent`, and below that `BasicInputContent`; both receive the same three
    * values.
    */
   constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
      this.kind = 24
      if (Build.VERSION.SDK_INT >= 25) {
         this.target = FrameworkInputContent(contentUri, description, linkUri)
      } else {
         this.target = BasicInputContent(contentUri, description, linkUri)
      }
   }

   /**
    * Kind 13 wraps a built `ContentInfo`. The getters and `toString` read from it.
    */
   constructor(info: ContentInfo) {
      this.kind = 13
      this.target = info
   }

   /**
    * Handles the download response. A null response fails with 30002, a response that is not OK
    * fails with the response's own values, and an empty stream fails with 30003. The total length
    * adds `startOffset` to the body length so that completion can compare it with the whole file:
    * resuming at 1000 with a body of 5000 gives 6000.
    */
   override fun px(call: gfp_2?, response: hwt?) {
      if (response != null) {
         val downloader: ChunkDownloader = target as ChunkDownloader
         var stream: InputStream? = null
         var body: yyx? = null
         try {
            downloader.responseOk = response.rh()
            if (!downloader.responseOk) {
               ChunkDownloader.fail(downloader, response.txu(), response.yqt())
            } else {
               body = response.pf()
               if (downloader.responseOk && body != null) {
                  downloader.totalLength = body.px() + downloader.startOffset
                  stream = body.txu()
               }

               if (stream != null) {
                  // `pending` counts buffered bytes not yet written, and each read appends after
                  // them. Flushes happen at multiples of 8192 received bytes, so until the last
                  // chunk `pending` equals `received % 8192` and the buffer never overflows.
                  val buffer = ByteArray(8192)
                  var offset: Long = downloader.startOffset
                  var pending = 0
                  var received = 0L

                  while (true) {
                     val read: Int = stream.read(buffer, pending, 8192 - pending)
                     if (read == -1) {
                        break
                     }

                     pending += read
                     // Flush example for 20000 remaining bytes: writes happen when `received` is
                     // 8192, 16384 and 20000, and each write goes at the running file offset.
                     received += read.toLong()
                     // write out on every full buffer and on the last chunk
                     val flush = received % 8192L == 0L || received == downloader.totalLength - downloader.startOffset
                     downloader.progressCallback.fie()
                     downloader.progressCallback.rwa()
                     if (flush) {
                        // Seek and write are done together under the downloader's lock, so another
                        // holder of the same lock cannot move the file pointer between them.
                        synchronized(downloader.lock) {
                           val file: RandomAccessFile = downloader.outputFile
                           downloader.progressCallback.fie()
                           file.seek(offset)
                           file.write(buffer, 0, pending)

                           // The offset moves forward by the bytes just written, and pending is
                           // reset so the next read fills the buffer from index 0. A failed write
                           // throws and is reported as a failure before the offset moves.
                           offset += pending.toLong()
                           pending = 0
                        }
                     }
                  }

                  downloader.progressCallback.rwa()
               } else {
                  ChunkDownloader.fail(downloader, 30003, "input_stream is empty")
               }
            }
         } catch (e: Throwable) {
            ChunkDownloader.fail(downloader, 30001, e.message)
         } finally {
            try {
               if (stream != null) {
                  stream.close()
               }

               if (body != null) {
                  body.close()
               }

               response.close()
               if (downloader.responseOk && downloader.targetFile.length() == downloader.totalLength) {
                  ChunkDownloader.complete(downloader)
               }
            } catch (ignored: Throwable) {
            }
         }
      } else {
         ChunkDownloader.fail(target as ChunkDownloader, 30002, "response is empty")
      }
   }

   /**
    * A transport failure is reported with code 30000 and the exception's message.
    */
   override fun px(call: gfp_2?, error: IOException) {
      val message: String? = error.message
      ChunkDownloader.fail(target as ChunkDownloader, 30000, message)
   }

   override fun handlesAction(action: Int): Boolean {
      return false
   }

   companion object {
      @JvmStatic
      fun ofRange(min: Float, max: Float, current: Float): TypedWrapper {
         return TypedWrapper(AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, current) as Any, 19)
      }

      @JvmStatic
      fun ofCollection(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): TypedWrapper {
         // `obtain` takes `hierarchical` before `selectionMode`, so the factory reorders its
         // parameters. The object is wrapped as kind 18.
         return TypedWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode) as Any, 18)
      }
   }

   /**
    * Runs an update with operation code 1 while holding the target's monitor. Kind 6 uses
    * `ItemStore`, and any other kind assumes `ItemCache`. The arguments are passed as (second,
    * first); `e` does the same swap with code 3, while `h` (code 0) and `k` (code 2) keep their
    * order.
    */
   override fun a(first: Int, second: Int) {
      when (this.kind) {
         6 -> {
            val store: ItemStore = this.target as ItemStore
            synchronized(store) {
               val update: ItemStoreUpdate = ItemStoreUpdate(store, second, first, 1)
               update.invoke()
            }
         }
         else -> {
            val cache: ItemCache = this.target as ItemCache
            synchronized(cache) {
               val update: ItemCacheUpdate = ItemCacheUpdate(cache, second, first, 1)
               update.invoke()
            }
         }
      }
   }

   override fun setLinkUri(uri: Uri?) {
      ContentInfoApi.setLinkUri(this.target as ContentInfo.Builder, uri)
   }

   /**
    * Builds the `ContentInfo` and wraps it in a new kind-13 wrapper, so the result supports the
    * getters and `toString` below.
    */
   override fun build(): ContentInfoPayload {
      return ContentInfoPayload(TypedWrapper((this.target as ContentInfo.Builder).build()))
   }

   /**
    * Expects a `BitmapDrawable`; any other drawable throws `ClassCastException`. The bitmap is
    * copied as an immutable ARGB_8888 bitmap, stored on the layer, shown and then invalidated.
    */
   override fun onSuccess(drawable: Drawable?) {
      val bitmap: Bitmap = (drawable as BitmapDrawable).getBitmap().copy(Bitmap.Config.ARGB_8888, false)
      val layer: LayerBackgroundView = this.target as LayerBackgroundView
      layer.bitmap = bitmap
      layer.setImageBitmap(layer.bitmap)
      layer.invalidate()
   }

   /**
    * Calls a no-argument constructor by reflection. A failure inside the constructor is rethrown
    * with its underlying cause, and an access failure becomes an `AssertionError`.
    */
   override fun construct(): Any {
      val constructor: Constructor<*> = this.target as Constructor<*>
      try {
         return constructor.newInstance()
      } catch (e: InstantiationException) {
         throw RuntimeException("Failed to invoke $constructor with no args", e)
      } catch (e: InvocationTargetException) {
         throw RuntimeException(
            "Failed to invoke " + constructor + " with no args", e.targetException
         )
      } catch (e: IllegalAccessException) {
         throw AssertionError(e)
      }
   }

   override fun onStart(placeholder: Drawable?) {
   }

   override fun e(first: Int, second: Int) {
      when (this.kind) {
         6 -> {
            val store: ItemStore = this.target as ItemStore
            synchronized(store) {
               val update: ItemStoreUpdate = ItemStoreUpdate(store, second, first, 3)
               update.invoke()
            }
         }
         else -> {
            val cache: ItemCache = this.target as ItemCache
            synchronized(cache) {
               val update: ItemCacheUpdate = ItemCacheUpdate(cache, second, first, 3)
               update.invoke()
            }
         }
      }
   }

   override fun getContentInfo(): ContentInfo {
      return this.target as ContentInfo
   }

   override fun getSource2(): Int {
      return (this.target as ContentInfo).getSource()
   }

   /**
    * Loads a string resource from the wrapped activity.
    */
   override fun getLabel(): String {
      return (this.target as BaseActivity).getString(2132017434)
   }

   override fun h(first: Int, second: Int, payload: Any?) {
      when (this.kind) {
         6 -> {
            val store: ItemStore = this.target as ItemStore
            synchronized(store) {
               val update: ItemStoreUpdate = ItemStoreUpdate(store, first, second, 0)
               update.invoke()
            }
         }
         else -> {
            val cache: ItemCache = this.target as ItemCache
            synchronized(cache) {
               val update: ItemCacheUpdate = ItemCacheUpdate(cache, first, second, 0)
               update.invoke()
            }
         }
      }
   }

   /**
    * Tab 0 shows the brush group and hides the lasso group, and tab 1 does the reverse. Tab 2
    * hides the lasso group, makes the brush plus and minus buttons invisible while keeping their
    * space, and shows the slider. Other values change no views.
    */
   override fun selectTab(tab: Int) {
      val toolsView: ManualToolsView = this.target as ManualToolsView
      if (tab != 0) {
         if (tab != 1) {
            if (tab == 2) {
               (toolsView.binding.lassoGroup as Group).setVisibility(8)
               (toolsView.binding.brushPlus as ImageView).setVisibility(4)
               (toolsView.binding.brushMinus as ImageView).setVisibility(4)
               (toolsView.binding.slider as Slider).setVisibility(0)
            }
         } else {
            (toolsView.binding.brushGroup as Group).setVisibility(8)
            (toolsView.binding.lassoGroup as Group).setVisibility(0)
         }
      } else {
         (toolsView.binding.brushGroup as Group).setVisibility(0)
         (toolsView.binding.lassoGroup as Group).setVisibility(8)
      }

      // Runs for every tab value. The lookup below throws for a tab outside the `Tab` entries.
      toolsView.notifyBrushType()
      val onTabChanged = toolsView.onTabChanged
      if (onTabChanged != null) {
         onTabChanged.invoke(ManualToolsView.Tab.entries[tab])
      }
   }

   override fun getClip2(): ClipData {
      return (this.target as ContentInfo).getClip()
   }

   override fun k(first: Int, second: Int) {
      when (this.kind) {
         6 -> {
            val store: ItemStore = this.target as ItemStore
            synchronized(store) {
               val update: ItemStoreUpdate = ItemStoreUpdate(store, first, second, 2)
               update.invoke()
            }
         }
         else -> {
            val cache: ItemCache = this.target as ItemCache
            synchronized(cache) {
               val update: ItemCacheUpdate = ItemCacheUpdate(cache, first, second, 2)
               update.invoke()
            }
         }
      }
   }

   /**
    * Goes back first, then logs the tool name as the view model reports it after the back press.
    */
   override fun onCancelClick() {
      val editor: BaseEditorActivity = this.target as BaseEditorActivity
      editor.onBackPressed()
      val toolName = editor.getViewModel2().toolName()
      val bundle: Bundle = com.bumptech.glide.c_2.j(KeyValue("current_tool_name", toolName))
      AnalyticsHolder.getInstance().client.zzy("TOOL_EDITOR_CLICK_CANCEL", bundle)
   }

   /**
    * If the view model requires the service dialog, the dialog is shown with the tool name as
    * "service" and "photo" as the media type; otherwise editing is completed directly. The done
    * event is logged in both cases.
    */
   override fun onDoneClick() {
      val editor: BaseEditorActivity = this.target as BaseEditorActivity
      if (editor.getViewModel2().requiresServiceDialog()) {
         val supportFragmentManager: FragmentManager = editor.supportFragmentManager
         val toolName = editor.getViewModel2().toolName()
         val dialog: ServiceDialogFragment = ServiceDialogFragment()
         dialog.setArguments(
            com.bumptech.glide.c_2.j(
               KeyValue("service", toolName),
               KeyValue("media_type", "photo")
            )
         )
         dialog.show(supportFragmentManager, null)
      } else {
         editor.completeEditing()
      }

      val toolName = editor.getViewModel2().toolName()
      val bundle: Bundle = com.bumptech.glide.c_2.j(KeyValue("current_tool_name", toolName))
      AnalyticsHolder.getInstance().client.zzy("TOOL_EDITOR_CLICK_DONE", bundle)
   }

   override fun onError(error: Drawable?) {
   }

   override fun setFlags(flags: Int) {
      ContentInfoApi.setFlags(this.target as ContentInfo.Builder, flags)
   }

   /**
    * A null dialog is ignored.
    */
   override fun dismissDialog(dialog: Dialog?) {
      if (dialog != null) {
         dialog.dismiss()
      }
   }

   override fun getFlags2(): Int {
      return (this.target as ContentInfo).getFlags()
   }

   /**
    * A retry runs the editor's prepare step again.
    */
   override fun onRetry() {
      (this.target as BaseEditorActivity).onPrepare()
   }

   override fun setExtras(extras: Bundle?) {
      ContentInfoApi.setExtras(this.target as ContentInfo.Builder, extras)
   }

   /**
    * Kind 0 prints the JSON payload, kind 13 wraps the `ContentInfo` text as
    * `ContentInfoCompat{...}`, and every other kind falls back to the default `Object` string.
    */
   override fun toString(): String {
      return when (this.kind) {
         0 -> (this.target as JsonDict).toString()
         13 -> {
            val builder: java.lang.StringBuilder = java.lang.StringBuilder()
            builder.append("ContentInfoCompat{")
            builder.append(this.target as ContentInfo)
            builder.append("}")
            builder.toString()
         }
         else -> super.toString()
      }
   }
}
