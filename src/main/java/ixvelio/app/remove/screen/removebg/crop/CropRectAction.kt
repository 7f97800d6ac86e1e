package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import app.export.ExportResult

/** The retry of a failed crop: crop the image and its mask to [rect] again. */
data class CropRectAction(val rect: Rect?) : ExportResult
