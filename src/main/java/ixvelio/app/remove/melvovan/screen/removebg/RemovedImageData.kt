/*
 * Parcelable result of background removal: URIs for the original image, the mask, the
 * removed-background image, the object and the object mask, two bounding boxes, and an optional
 * label and asset URI.
 */
package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemovedImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val rmbgUri: Uri,
    val objecturi: Uri,
    val objectMaskUri: Uri,
    val originBox: Rect,
    val objectBox: Rect,
    val label: String? = null,
    val assetUri: Uri? = null,
) : Parcelable
