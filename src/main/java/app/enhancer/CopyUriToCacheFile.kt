/*
 * Copies the content behind a Uri into a cache file from CacheFiles while the view model shows
 * loading. It returns that file, or null when any step throws.
 */
package app.enhancer

import android.net.Uri
import files.CacheFiles
import java.io.File
import java.io.FileOutputStream

internal suspend fun EnhancePhotoViewModel.copyUriToCacheFile(uri: Uri): File? {
    setLoading(true)

    var result: File? = null

    try {
        val targetFile = CacheFiles.getCacheFile(context)

        val input = context.contentResolver.openInputStream(uri)
        if (input != null) {
            input.use {
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                    output.flush()
                    output.close()
                }
            }
        }

        result = targetFile

    } catch (e: Exception) {
        // a failed copy leaves the result null
    }

    // This runs after both success and a caught failure, so the loading state is always reset.
    resetState()
    return  result
}
