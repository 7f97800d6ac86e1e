/*
 * Downloads two images in parallel, center-crops whichever is larger to the shared minimum width
 * and height, and writes both to temporary files, returning their paths. It returns null if either
 * download or save yields nothing, or on any non-cancellation exception; cancellation is rethrown
 * so the caller's coroutine stops normally.
 */
package app.remove.bindings

import app.billing.ImageUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.computeBeforeAfterPaths(
  repository: ImageUtils,
  beforePath: String,
  afterPath: String
): Pair<String, String>? {

  return try {
    // Step 1: Download images in parallel
    val (beforeBitmap, afterBitmap) = listOf(
      async { ImageUtils.downloadImage(beforePath) },
      async { ImageUtils.downloadImage(afterPath) }
    ).awaitAll()

    if (beforeBitmap == null || afterBitmap == null) return null

    // Step 2: Compute target dimensions
    val (minWidth, minHeight) = Math.min(beforeBitmap.width, afterBitmap.width) to
            Math.min(beforeBitmap.height, afterBitmap.height)

    // Step 3: Center crop only if dimensions differ
    val finalBefore = if (beforeBitmap.width != minWidth || beforeBitmap.height != minHeight) {
      // Example: 1000×800 and 900×1000 both crop to 900×800; an image already that size is reused
      // unchanged.
      ImageUtils.centerCropBitmap(repository,beforeBitmap, minWidth, minHeight)
    } else beforeBitmap

    val finalAfter = if (afterBitmap.width != minWidth || afterBitmap.height != minHeight) {
      ImageUtils.centerCropBitmap(repository,afterBitmap, minWidth, minHeight)
    } else afterBitmap

    // Step 4: Save in temp files
    val beforePath = ImageUtils.saveTempBitmapToUri(repository,finalBefore)?.path
    val afterPath = ImageUtils.saveTempBitmapToUri(repository,finalAfter)?.path

    if (beforePath != null && afterPath != null) {
      Pair(beforePath, afterPath)
    } else null

  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    null
  }
}
