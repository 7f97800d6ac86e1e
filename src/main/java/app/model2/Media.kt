/*
 * Holds a media item's URI, its album name and when it was added, in seconds.
 */
package app.model2

import android.net.Uri

data class Media(
    val albumName: String,
    val uri: Uri,
    val dateAddedSecond: Long,
)
