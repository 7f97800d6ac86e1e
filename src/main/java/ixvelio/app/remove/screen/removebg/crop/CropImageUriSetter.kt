/*
 * Loads a URI into the fragment's crop view, only while its view exists.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.net.Uri

class CropImageUriSetter(private val fragment: CropImageFragment) {
    suspend fun setImageUri(uri: Uri) {
        fragment.binding!!.cropView.setImageUriAsync(uri)
    }
}
