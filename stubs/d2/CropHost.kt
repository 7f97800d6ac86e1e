// Stands in for the chooser callback of older Android Image Cropper (CanHub) releases (the crop activity's
// ResultCallback, under the name the code uses); the served 4.6 has no such class.
package d2

import android.app.Activity

/** The crop screen that receives the picture the chooser picked. */
class CropHost(val activity: Activity)
