package ixvelio.app.remove

import android.app.Application
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.access.MediaAccessHelper
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The phone's gallery, which Robolectric lacks: a media store ("media" authority) holding two
 * small photos of the camera album, photo A (red, the newest) and photo B (blue), and the media
 * permission granted, as a user's phone has them. Pictures the app saves (insert, write, update)
 * are kept with their columns, as the phone's gallery keeps them.
 */
class DevicePhotos : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        query(uri, projection, null, null)

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        saved[uri.lastPathSegment?.toLongOrNull() ?: -1L]?.let { values ->
            val columns = projection ?: values.keySet().toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { values.get(it) }) }
        }
        val offset = queryArgs?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0
        val limit = queryArgs?.getInt(ContentResolver.QUERY_ARG_LIMIT, Int.MAX_VALUE) ?: Int.MAX_VALUE
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val cursor = MatrixCursor(columns)
        photos.drop(offset).take(limit).forEach { (id, file) ->
            val row = mapOf(
                "_id" to id, "_display_name" to file.name, "datetaken" to id, "date_added" to id, "_size" to file.length(),
                "bucket_display_name" to "Camera", "mime_type" to "image/png", "media_type" to 1, "duration" to null,
            )
            cursor.addRow(columns.map { row[it] })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        if (ContentUris.parseId(uri) in saved) ParcelFileDescriptor.open(File(context!!.cacheDir, "saved_${ContentUris.parseId(uri)}"), ParcelFileDescriptor.parseMode(mode))
        else ParcelFileDescriptor.open(photos.first { it.first == ContentUris.parseId(uri) }.second, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = 100L + saved.size
        saved[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        saved[uri.lastPathSegment?.toLongOrNull() ?: -1L]?.let { it.putAll(values); 1 } ?: 0

    companion object {
        /** The photos, newest first: (MediaStore id, file). */
        private var photos: List<Pair<Long, File>> = emptyList()

        /** The pictures saved to the gallery: MediaStore id to their columns. */
        private val saved = mutableMapOf<Long, ContentValues>()

        /** Photo A's and photo B's gallery uris. */
        val photoA: Uri get() = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2)
        val photoB: Uri get() = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)

        /** A 64 x 48 photo of one [color]. */
        fun plain(color: Int): Bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

        /** A 96 x 48 photo of [faces] skin-coloured ovals side by side on [backdrop]. */
        fun portrait(faces: Int, backdrop: Int = android.graphics.Color.RED): Bitmap = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888).apply {
            eraseColor(backdrop)
            val paint = android.graphics.Paint().apply { color = android.graphics.Color.rgb(200, 150, 120) }
            val width = 96f / faces
            repeat(faces) { Canvas(this).drawOval(it * width + width * 0.15f, 8f, (it + 1) * width - width * 0.15f, 40f, paint) }
        }

        /** A landscape: sky over grass, no face in it. */
        fun skyAndGrass(): Bitmap = plain(android.graphics.Color.rgb(135, 206, 235)).apply {
            Canvas(this).drawRect(0f, 24f, 64f, 48f, android.graphics.Paint().apply { color = android.graphics.Color.rgb(60, 160, 60) })
        }

        /**
         * Puts [pictures] (newest first; by default photo A, red, and photo B, blue) into the phone's
         * media store and grants the media permission.
         */
        fun install(app: Application, pictures: List<Bitmap> = listOf(plain(android.graphics.Color.RED), plain(android.graphics.Color.BLUE))) {
            saved.clear()
            photos = pictures.mapIndexed { index, bitmap ->
                val id = (pictures.size - index).toLong()
                val file = File(app.cacheDir, "photo_$id.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // Native graphics set up their buffer classes on first use; done here, on the main
                // thread, the gallery's background decoders find them ready.
                bitmap.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(bitmap.byteCount))
                id to file
            }
            Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
            shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        }

        /** Draws a frame of [root], as the screen does; Compose lays out (and the lazy grid composes its rows) when drawn. */
        fun laidOut(root: View): View = root.apply { draw(android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }

        /** Taps the picker's grid cell [index] (the samples come first, then the gallery, newest first). */
        fun tapCell(root: View, index: Int) {
            fun cells() = composeNodes(laidOut(root)).filter {
                SemanticsActions.OnClick in it.config && it.size.width == it.size.height && it.size.width > 60 &&
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty().none { text -> text.text == "Camera" }
            }
            repeat(5) { if (cells().size <= index) settle() }
            cells()[index].config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
    }
}
