/*
 * Prepares a picked video for the editor by copying the URI into a cache file on the IO
 * dispatcher, reading the source's width and height, applying the remote resolution limit, and
 * only then handing the cached file to the trimmer. If the copy yields null, none of the later
 * steps run. The view updates after the IO step run in the caller's context, so the caller should
 * be on the main thread.
 */
package app.enhancer

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import app.billing.RemoteConfig
import app.logging.AppLogger
import app.remove.premium.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import java.io.File
import ixvelio.app.remove.screen.video.enhance.videoEnhancerConfig

class VideoEnhancerMetadataLoader(
    private val activity: VideoEnhancerEditorActivity,
    private val uri: Uri
) {

    suspend fun loadMetadata() {
        val viewModel = activity.viewModel()
        val file2 = withContext(Dispatchers.IO) {
            CopyUriToCacheFile(viewModel, uri).invoke()
        } as File?
        if (file2 == null) {
            return
        }
        val retriever = MediaMetadataRetriever()
        // Dimensions come from the original URI, not the cache copy. Any failure is logged and
        // gives 0×0, and the retriever is released on every path.
        val size = try {
            retriever.setDataSource(activity, uri)
            val hStr = retriever.extractMetadata(19)
            // Missing or non-numeric metadata counts as 0, so a null height gives Size(width, 0).
            val height = if (hStr != null) hStr.toIntOrNull() ?: 0 else 0
            val wStr = retriever.extractMetadata(18)
            val width = if (wStr != null) wStr.toIntOrNull() ?: 0 else 0
            Size(width, height)
        } catch (e: Exception) {
            AppLogger.instance.logError(e)
            Size(0, 0)
        } finally {
            retriever.release()
        }
        val config = RemoteConfig.videoEnhancerConfig
        val limitResolution = config.limitResolution
        // A null flag is treated like false, so no limit is applied.
        if (limitResolution == true) {
            activity.binding.qualitySelector.setMinQuality(size)
            // Larger than Full HD in both orientations
            if ((size.width > 1080 || size.height > 2048) && (size.height > 1080 || size.width > 2048)) {
                // The quality selector is hidden and a confirm dialog opens with VideoEditorAction
                // kinds 0 and 1 as its actions; the trimmer still receives the file afterwards.
                activity.binding.qualitySelector.setVisibility(8)
                val string = activity.getString(2132017999)
                val string2 = activity.getString(2132018000)
                BaseActivity.showDefaultConfirmDialog(
                    activity,
                    string,
                    string2,
                    null as String?,
                    VideoEditorAction(activity, 0),
                    VideoEditorAction(activity, 1),
                    12
                )
            }
        }
        activity.binding.trimmerView.setVideoUri(Uri.fromFile(file2))
    }
}
