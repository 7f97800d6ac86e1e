// Stands in for the image source chooser of older Android Image Cropper (CanHub) releases (CropImageIntentChooser,
// under the name the code uses); the served 4.6 picks images inside CropImageActivity and has no such class.
package N4

import android.net.Uri

/**
 * Lets the user pick the picture to crop from the gallery or the camera; [cropHost] receives the
 * picked picture and [cameraImageUri] is where a camera capture is written.
 */
class RemoveObjectBinding(val cropHost: Any, val cameraImageUri: Uri?)
