/*
 * Builds a photo album list from MediaStore images. load queries the images newest first, maps
 * each row through the provider, groups the results by album name and appends a final all-photos
 * entry that totals every album.
 */
package app.billing

import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.model2.Media
import app.model2.SnapAlbum
import ixvelio.app.remove.R

class ImageBucketLoader(
    private val provider: MediaProvider,
) {
    fun load(): List<SnapAlbum> {
        // Both queries exclude TIFF images; on Android Q and later they also require a positive
        // size.
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            provider.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaProvider.projection,
                "${MediaStore.Images.Media.SIZE} > 0 AND ${MediaStore.Images.Media.MIME_TYPE} != ?",
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""),
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
                null
            )
        } else {
            provider.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaProvider.projection,
                "${MediaStore.Images.Media.MIME_TYPE} != ?",
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""),
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
                null
            )
        }

        // use closes the cursor. A null cursor yields no albums, leaving only the all-photos entry
        // with a count of 0.
        val albums = cursor?.use { cursor ->
            buildList<Media> {
                while (cursor.moveToNext()) {
                    val image = provider.toMedia(cursor) ?: continue
                    add(image)
                }
            }.groupBy { it.albumName }
                .toSortedMap()
                .map{
                    SnapAlbum(
                        id = it.key,
                        name = it.key.ifEmpty {
                            provider.context.getString(R.string.recently_added)
                        },
                        thumbnailUri = it.value.firstOrNull()?.uri,
                        imageCount = it.value.size
                    )
                }.toList()
        } ?: listOf()

        // Example: an album "" with 2 images and an album "Camera" with 3 sort as "" then
        // "Camera". The all-photos entry counts 5 and reuses the thumbnail of "".
        return albums.plus(
            listOf(
                SnapAlbum(
                    id = "-1000L",
                    name = provider.context.getString(R.string.all_photos),
                    imageCount = albums.sumOf { it.imageCount },
                    thumbnailUri = albums.firstOrNull()?.thumbnailUri
                )
            )
        )
    }


}
