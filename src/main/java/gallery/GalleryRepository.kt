package gallery

import android.content.Context
import android.provider.MediaStore

/**
 * Reads the device's pictures from MediaStore through [context]'s ContentResolver, a page at a
 * time (app.editor.media.ActionHandler's loader: limit, offset and bucket name, newest first).
 */
class GalleryRepository(val context: Context) {

    companion object {
        /** The columns read for each picture: id, name, date taken, folder name and MIME type, in that order. */
        @JvmStatic
        val projection: Array<String> = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
        )
    }
}
