/*
 * Holds the optional rectangle of a crop as an export result.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import model.ExportResult

data class CropBitmap(
    val rect: Rect?
) : ExportResult
