package app.removebg

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/** True when the picture went through background removal (it has a mask); a plain picture has none. */
fun RemovedImageData.isBackgroundRemoved(): Boolean = maskUri != Uri.EMPTY
