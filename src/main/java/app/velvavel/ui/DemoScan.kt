package app.velvavel.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import api.AiSkinApi
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

/** The demo's photos (assets velvavel/images/) and the backend that scans them. */
class DemoRepository(val context: Context, val api: AiSkinApi) {
    fun imageBytes(index: Int): ByteArray =
        context.assets.open("velvavel/images/super_earse_demo_$index.webp").use { it.readBytes() }
}

/** Demo photo [index] (1 to 6). */
internal suspend fun LoadDemoImageContinuation(repository: DemoRepository, index: Int): Bitmap {
    val bytes = repository.imageBytes(index)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/** The backend's object scan of demo photo [index]; null when it fails. */
internal suspend fun LoadScanResponseContinuation(repository: DemoRepository, index: Int): ScanObjectResponse? = try {
    val image = repository.imageBytes(index).toRequestBody("image/*".toMediaType())
    repository.api.requestScan(
        Locale.getDefault().language,
        null,
        MultipartBody.Part.createFormData("original_preview_image", "super_earse_demo_$index.webp", image),
    )
} catch (e: Exception) {
    null
}

/** Orders the objects found, largest box first. */
internal class DetectObjectFilter : Comparator<DetectObjectModel> {
    override fun compare(a: DetectObjectModel, b: DetectObjectModel): Int = area(b).compareTo(area(a))

    private fun area(model: DetectObjectModel): Float =
        if (model.box.size < 4) 0f else (model.box[2] - model.box[0]) * (model.box[3] - model.box[1])
}

/** Orders the objects ([kind] 0) with the suggested ones ([suggested]) first. */
internal class DetectObjectSorter(private val kind: Int, private val suggested: Set<String>) : Comparator<DetectObjectModel> {
    override fun compare(a: DetectObjectModel, b: DetectObjectModel): Int =
        (if (a.requiredMaskId in suggested) 0 else 1).compareTo(if (b.requiredMaskId in suggested) 0 else 1)
}

/** compareAndSet under the name the demo's state updates use. */
internal fun <T> MutableStateFlow<T>.j(expect: T, update: T): Boolean = compareAndSet(expect, update)
