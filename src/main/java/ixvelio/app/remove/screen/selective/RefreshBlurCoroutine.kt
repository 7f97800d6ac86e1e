package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap
import blur.MaskBlur
import kotlinx.coroutines.delay

/**
 * Làm mờ viền mask theo [SelectiveEditorMask.feather]; nếu đã có ảnh mờ thì chờ 50ms
 * rồi mới tạo lại và giải phóng ảnh cũ.
 */
suspend fun refreshBlur(mask: SelectiveEditorMask) {
    if (mask.maskBitmap == null) return
    if (mask.blurBitmap != null) {
        // The delay applies only when replacing an existing blur.
        delay(50)
    }
    // The old bitmap is kept so it can be recycled after the new one is assigned; it is never
    // recycled while still stored.
    val blurBitmap = mask.blurBitmap
    mask.blurBitmap = MaskBlur.featherMask(mask.context, mask.blurProcessor, mask.maskBitmap!!, mask.feather)
    if (blurBitmap !is Bitmap) return
    blurBitmap.recycle()
}
