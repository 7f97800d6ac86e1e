/*
 * Reads the device gallery through MediaStore and offers it in two forms: album lists and paged
 * asset flows. loadAlbums scans a whole collection and turns each row into a Media through
 * CursorRowMapper. It then groups the rows by trimmed bucket name into SnapAlbums and appends an
 * all-media album with the id "-1000L". observeAlbums builds a paging flow whose MediaPagingSource
 * gets a kind-0 MediaQueryFunction holding this repository, the album id and the filter. That
 * function then reads "" as no bucket name and "-1000L" as no bucket filter. copyToCache copies
 * one item into a cache file.
 */
package app.media.gallery

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import app.model2.Media
import app.model2.SnapAlbum
import pager.PagedFlowBuilder
import pager.PagedFlowConfig

class MediaRepository(val context:Context) {

    companion object{
        /**
         * MediaQueryFunction reads these columns by index, so the order must stay id, name, date,
         * then duration and media type where present.
         */
        val imageProjection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN
        )

        val videoProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DURATION
        )

        val mixedProjection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )

        /**
         * loadAlbums reads these columns by index, and it passes the third column, DATE_ADDED, to
         * CursorRowMapper as the date.
         */
        val bucketProjection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED
        )
        /**
         * Runs a synchronous ContentResolver query over the whole collection for the filter. It
         * returns one SnapAlbum for each distinct trimmed bucket name, sorted by lowercased name,
         * followed by the all-media album.
         */
        fun loadAlbums(it:MediaRepository,
                               filter:MediaFilter,

        ):List<SnapAlbum>{
            val collectionUri: Uri = when (filter) {
                MediaFilter.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                MediaFilter.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                MediaFilter.PHOTO_AND_VIDEO -> MediaStore.Files.getContentUri("external")
            }

            // which columns from the MediaStore we want
            val baseProjection = when (filter) {
                MediaFilter.PHOTO -> bucketProjection
                MediaFilter.VIDEO -> bucketProjection
                MediaFilter.PHOTO_AND_VIDEO -> bucketProjection
            }
            val context = it.context
            // The mixed query keeps only non-empty image and video rows. Photo and video queries
            // leave out TIFF, and on API 29 and later they also require _size > 0.
            val cursor = if(filter ==MediaFilter.PHOTO_AND_VIDEO){
                val selection = "_size > 0 AND media_type IN (?, ?)"
                val selectionArgs = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                .toString()
                )
                it.context.contentResolver.query(
                    collectionUri,
                    baseProjection,
                    selection,
                    selectionArgs,
                    "${MediaStore.MediaColumns.DATE_ADDED} DESC",
                    null
                )

            }
            else when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val tiffMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                    val selection = "_size > 0 AND mime_type != ?"
                    val selectionArgs = arrayOf(tiffMime ?: "")
                    it.context.contentResolver.query(
                        collectionUri,
                        baseProjection,
                        selection,
                        selectionArgs,
                        "${MediaStore.MediaColumns.DATE_ADDED} DESC",
                        null
                    )
                }
                else -> {
                    val tiffMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                    val selection = "mime_type != ?"
                    val selectionArgs = arrayOf(tiffMime ?: "")
                    it.context.contentResolver.query(
                        collectionUri,
                        baseProjection,
                        selection,
                        selectionArgs,
                        "${MediaStore.MediaColumns.DATE_ADDED} DESC",
                        null
                    )
                }
            }

            // With a null cursor the album list is empty, but the all-media album is still
            // appended, with a count of 0 and no cover.
            val albums = cursor?.use {
                val idCol = it.getColumnIndexOrThrow(bucketProjection[0])
                val bucketNameCol = it.getColumnIndexOrThrow(bucketProjection[1])
                val bucketIdCol = it.getColumnIndexOrThrow(bucketProjection[2])

                val rowMapper = CursorRowMapper(
                    idColumn = idCol, contentUri = collectionUri,
                    nameColumn = bucketNameCol,
                    dateColumn = bucketIdCol
                )

                // one Media per cursor row
                val assets = generateSequence { if (it.moveToNext()) it else null }
                    .map {
                        rowMapper.invoke(it) as Media
                    }.toList()
                // Names are trimmed before grouping, so "Camera" and " Camera " fall into one
                // album. A null bucket name arrives as "" and is shown under a string resource
                // label, while its id stays "".
                assets.groupBy {
                    it.albumName.trim()
                }.map {
                    val name = it.key.ifEmpty {
                        context.getString(2132018036)
                    }
                    // The cursor is sorted by date_added descending, so each album's cover is its
                    // most recently added item, and its count is the number of rows in its group.
                    SnapAlbum(
                        id = it.key, name = name,
                        thumbnailUri = it.value.firstOrNull()?.uri, imageCount = it.value.size
                    )
                }.sortedBy { it.name.orEmpty().lowercase() }
                    .filterNot { it.imageCount < 1 }
            } ?: emptyList()
            fun albumLabel(it:MediaRepository,filter:MediaFilter):String{
                return when(filter){
                    MediaFilter.PHOTO->it.context.getString(2132018035)
                    MediaFilter.VIDEO-> it.context.getString(2132019170)
                    MediaFilter.PHOTO_AND_VIDEO->it.context.getString(2132018035)
                }
            }



            val label = albumLabel(it, filter)

            // For example, albums holding 12 and 3 items give the all-media album a count of 15.
            val totalCount = albums.sumOf { it.imageCount }

            // The all-media cover is the cover of the first album after sorting by name, which
            // need not be the newest item overall.
            val firstCover = albums.firstOrNull()?.thumbnailUri

            val allMedias = SnapAlbum(
                id = "-1000L",
                name = label,
                thumbnailUri = firstCover,
                imageCount = totalCount
            )

            val finalList = albums + allMedias

            return finalList
        }
    }

    fun observeAlbums(
        album: String,
        type: MediaFilter
    ) = PagedFlowBuilder(PagedFlowConfig(false)) {
            // Each paging source gets a new kind-0 query function, and the album argument is the
            // SnapAlbum id that the function matches against bucket names.
            MediaPagingSource(MediaQueryFunction(this, album, type, 0))
        }.asFlow()



    /** The albums holding media of [filter], the "all media" album last. */
    fun loadAlbums(filter: MediaFilter): List<SnapAlbum> = loadAlbums(this, filter)

    /** The pages of [album]'s media of [filter], newest first. */
    fun pagedAssets(album: SnapAlbum, filter: MediaFilter) = observeAlbums(album.id, filter)

    /** The pages of [album]'s photos, newest first (the template picker takes photos only). */
    fun pagedAssets(album: SnapAlbum) = pagedAssets(album, MediaFilter.PHOTO)

    /**
     * Copies the content at [uri] into a new file of the app's cache directory, named [filePrefix]
     * plus the current time and the content's extension, and returns that file. Blocking: call it
     * off the main thread.
     */
    fun copyToCache(uri: Uri, filePrefix: String): File {
        val resolver = context.contentResolver
        // The extension comes from the MIME type first, then from the text after the last '.' in
        // the last path segment, then falls back to "jpg". For example, an unknown type with a
        // path ending "IMG_1.png" gives "png".
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
            ?: uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
            ?: "jpg"
        val file = File(context.cacheDir, "$filePrefix${System.currentTimeMillis()}.$extension")
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot open $uri")
        // use closes both streams even when the copy throws, and a partly written file is left in
        // the cache.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
