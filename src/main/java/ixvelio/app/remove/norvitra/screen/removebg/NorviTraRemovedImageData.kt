package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of background removal.
 *
 * @property objectUri URI of the image with its background removed.
 */
@Parcelize
data class NorviTraRemovedImageData(
    val objectUri: Uri
) : Parcelable
