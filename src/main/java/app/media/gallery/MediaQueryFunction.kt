/*
 * Acts as a two-argument callback whose meaning depends on kind. With kind 0 it loads one page of
 * gallery media. In that case db is the MediaRepository, asset is the album id, query is the
 * MediaFilter, and p1 and p2 are the page size and offset. It picks a MediaStore collection,
 * projection and selection, queries through ContentResolver and maps the rows to a list of
 * SnapAsset. With any other kind it handles a drag of a MaskPointView: it writes the delta into
 * two FloatRefs held in db and asset, and turns the dragged point, clamped to the preview, into
 * the new manual selection. Each constructor field must hold the type its kind casts it to, or the
 * casts throw ClassCastException.
 */
package app.media.gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import dc.BrushSizeCallback
import kotlin.jvm.internal.Ref
import preview.touch.GestureDelta
import java.io.Serializable
import rc.MutableState
import ixvelio.app.remove.screen.selective.ManualSelection
import ixvelio.app.remove.screen.selective.MaskPointBoardView
import ixvelio.app.remove.screen.selective.MaskPointView
import ixvelio.app.remove.screen.selective.SelectiveEditorCallbackImpl
import ixvelio.app.remove.screen.selective.SelectiveEditorUiState

class MediaQueryFunction(
    val db:Any?,
    val asset: Serializable,
    val query:Any?,
    val kind:Int,
) : BrushSizeCallback<Any?, Any?, Any?> {

    /**
     * Kind 0 returns an ArrayList of SnapAsset, and every other kind returns Unit, so callers must
     * cast the result according to the kind they built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind){
        0->{
            val repository = db as MediaRepository
            val assets = arrayListOf<SnapAsset>()
            val args = query as MediaFilter
            val collectionUri: Uri = when (args) {
                MediaFilter.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                MediaFilter.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                // The Files collection holds every kind of file, so the PHOTO_AND_VIDEO selections
                // below restrict media_type to 1 and 3. Those are the two values the row loop maps
                // to photo and video.
                MediaFilter.PHOTO_AND_VIDEO -> MediaStore.Files.getContentUri("external")
            }

            val imageProjection = MediaRepository.imageProjection

            val videoProjection = MediaRepository.videoProjection

            val mixedProjection = MediaRepository.mixedProjection

            val baseProjection = when (args) {
                MediaFilter.PHOTO -> imageProjection
                MediaFilter.VIDEO -> videoProjection
                MediaFilter.PHOTO_AND_VIDEO -> mixedProjection // ensure we also read MEDIA_TYPE
            }

            // This is the SnapAlbum id. "-1000L" is the all-media album that
            // MediaRepository.loadAlbums appends, and "" is the group of media with no bucket
            // name. Any other value is a bucket_display_name to match exactly.
            val bucketId = asset as String

            // Every branch of the when below assigns both values exactly once, which is why they
            // can stay uninitialised vals here.
            val selectionRes: String?
            val selectionArgsRes: Array<String>?

            when (args) {
                MediaFilter.PHOTO, MediaFilter.VIDEO ->
                    if (bucketId != "-1000L") {
                        when {
                            // An empty id matches rows whose bucket name is NULL, because
                            // loadAlbums files a null name under the empty key. TIFF rows are left
                            // out as in every photo or video selection.
                            bucketId.isEmpty() -> {
                                val tiffMime =
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                                selectionRes = "bucket_display_name IS NULL AND mime_type != ?"
                                selectionArgsRes = arrayOf(tiffMime ?: "")
                            }

                            else -> {
                                val tiffMime =
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                                selectionRes = "bucket_display_name = ? AND mime_type != ?"
                                selectionArgsRes = arrayOf(bucketId, tiffMime ?: "")
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val tiffMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                        selectionRes = "mime_type != ?"
                        selectionArgsRes = arrayOf(tiffMime ?: "")
                    } else {
                        selectionRes = null
                        selectionArgsRes = null
                    }

                MediaFilter.PHOTO_AND_VIDEO ->
                    if (bucketId != "-1000L") {
                        if (bucketId.isEmpty()) {
                            selectionRes = "bucket_display_name IS NULL AND media_type IN (?, ?)"
                            // The two arguments fill the IN list, so only rows of media type 1 or
                            // 3 come back, whatever the bucket.
                            selectionArgsRes = arrayOf("1", "3")
                        } else {
                            selectionRes = "bucket_display_name = ? AND media_type IN (?, ?)"
                            selectionArgsRes = arrayOf(bucketId, "1", "3")
                        }
                    } else {
                        selectionRes = "media_type IN (?, ?)"
                        selectionArgsRes = arrayOf("1", "3")
                    }

            }

            val pageSize = p1 as Int
            val offset = p2 as Int
            // With a page size of 30 and an offset of 60 this gives "date_added DESC LIMIT 30
            // OFFSET 60", which returns rows 61 to 90, newest first.
            val sortOrder = "date_added DESC LIMIT $pageSize OFFSET $offset"

            // On API 29 and later, paging, sorting and selection all travel as QUERY_ARG_* entries
            // in a Bundle, so sortOrder is used only by the older branch.
            val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val queryArgs = bundleOf(
                    ContentResolver.QUERY_ARG_OFFSET to offset,
                    ContentResolver.QUERY_ARG_LIMIT to pageSize,
                    ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.MediaColumns.DATE_ADDED),
                    ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                    ContentResolver.QUERY_ARG_SQL_SELECTION to selectionRes,
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to selectionArgsRes
                )

                repository.context.contentResolver.query(
                    collectionUri,
                    baseProjection,
                    queryArgs,
                    null
                )
            } else {
                // Before API 29: paging goes through LIMIT/OFFSET in the sort order
                repository.context.contentResolver.query(
                    collectionUri,
                    baseProjection,
                    selectionRes,
                    selectionArgsRes,
                    sortOrder,
                    null
                )
            }
            // This is the same array as baseProjection, so the indices below follow its order: 0
            // is id, 1 is display name, 2 is date taken, 3 is duration and 4 is media type.
            val columns = when(args){
                MediaFilter.PHOTO -> imageProjection
                MediaFilter.VIDEO-> videoProjection
                MediaFilter.PHOTO_AND_VIDEO -> mixedProjection
            }

            // use closes the cursor after the loop. A null cursor skips the block and leaves the
            // list empty.
            cursor?.use {
                val idCol = it.getColumnIndexOrThrow(columns[0])
                val nameCol = it.getColumnIndexOrThrow(columns[1])
                val dateCol = it.getColumnIndexOrThrow(columns[2])
                // PHOTO's projection has only three columns, so durCol is null there. typeCol
                // falls back to 0, but it is read only for PHOTO_AND_VIDEO, whose projection has a
                // fifth column.
                val durCol = columns.getOrNull(3)?.let(it::getColumnIndexOrThrow)
                val typeCol = columns.getOrNull(4)?.let(it::getColumnIndexOrThrow) ?: 0

                while (it.moveToNext()) {
                    val id = it.getLong(idCol)
                    // DATE_TAKEN may be NULL, and it then reaches SnapAsset.dateTaken as null
                    // rather than 0.
                    val date = if (it.isNull(dateCol)) null else it.getLong(dateCol)
                    val name = if (it.isNull(nameCol)) null else it.getString(nameCol)

                    // The URI in the triple is the collection base, and the row id is appended to
                    // it only when the SnapAsset is built.
                    val (uri, type, durationMs) = when (args) {
                        MediaFilter.PHOTO -> Triple(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            AssetType.PHOTO,
                            0L
                        )

                        MediaFilter.VIDEO -> Triple(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            AssetType.VIDEO,
                            durCol?.let { col ->
                                if (it.isNull(col)) null else it.getLong(col)
                            } ?: 0L
                        )

                        MediaFilter.PHOTO_AND_VIDEO -> {
                            // A media type of 3 maps to the video collection and 1 to the images
                            // collection. Any other value gives a null URI, and that row is
                            // dropped below even though its type reads VIDEO.
                            val mt = it.getInt(typeCol)
                            Triple(
                                when (mt) {
                                    3 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    else -> null
                                }, if (mt == 1) AssetType.PHOTO else AssetType.VIDEO,
                                durCol?.let { col ->
                                    if (it.isNull(col)) null else it.getLong(col)
                                } ?: 0L
                            )
                        }
                    }
                    // Rows without a collection URI are skipped, so the result can be shorter than
                    // the page size the query asked for.
                    if (uri != null) assets += SnapAsset(
                        id = id,
                        uri = ContentUris.withAppendedId(uri, id),
                        name = name ?: "",
                        dateTaken = date,
                        duration = durationMs,
                        type = type, isSample = false
                    )
                }
            }
            assets
        }
        else->{
            // On the gesture path, p1 is the view under the finger and p2 is the movement since
            // the last event.
            val view = p1  as View
            val gestureDelta = p2 as GestureDelta
            when (view) {
                is MaskPointView -> {
                    if (view.maskPoint != null) {
                       // The raw dx and dy are stored in the FloatRefs passed as db and asset, so
                       // the caller can read the last delta after this call returns.
                       asset.run {
                           (db as Ref.FloatRef).element = gestureDelta.dx
                           (asset as Ref.FloatRef).element = gestureDelta.dy
                       }
                        // On this path query holds the board view. Without callbacks the point is
                        // not moved and the selection is left alone.
                        val callbacks = (query as MaskPointBoardView).callbacks
                        if (callbacks != null) {
                            val maskPoint = view.maskPoint!!
                            val deltaX = gestureDelta.dx
                            val deltaY = gestureDelta.dy
                            val activity = (callbacks as SelectiveEditorCallbackImpl).activity
                            val contentRect = activity.binding.previewView.contentRectF
                            // keep the moved point inside the shown image
                            val x = Math.min(Math.max(maskPoint.x + deltaX, contentRect.left), contentRect.right)
                            val y = Math.min(Math.max(maskPoint.y + deltaY, contentRect.top), contentRect.bottom)
                            // If no object lies under the clamped point, the move is dropped and
                            // the selection keeps its old coordinates.
                            val objectIndex = activity.binding.previewView.objectIndexAt(x, y)
                            if (objectIndex != null) {
                                val viewModel = activity.viewModel
                                val selection =
                                    ((viewModel.mutableUiState as MutableState<*>).value as SelectiveEditorUiState).selection
                                // Only a ManualSelection is updated, and any other kind of
                                // selection is left unchanged.
                                val manualSelection = selection as? ManualSelection
                                if (manualSelection != null) {
                                    viewModel.updateSelection(
                                        manualSelection.copy(x = x, y = y, objectIndex = objectIndex)
                                    )
                                    // The commit runs after updateSelection, so the committed
                                    // selection already holds the new x, y and objectIndex.
                                    viewModel.commitSelection()
                                }
                            }
                        }
                    }

                }
            }
            // This path yields Unit for any view, including views that are not a MaskPointView,
            // for which nothing happens.
            Unit
        }
    }



}
