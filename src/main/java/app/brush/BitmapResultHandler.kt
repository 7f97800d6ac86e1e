/*
 * Turns a callback value into bitmap work chosen by variant. Variant 0 launches
 * ProcessBitmapAction, and 1 and every other value launch ExportImageAction, both in the main view
 * model's scope; 2 runs the fragment's processBitmapCoroutine. A null value starts nothing, and
 * Unit is returned in every case.
 */
package app.brush

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class BitmapResultHandler(
    @JvmField val fragment: RemoveBackgroundMainEditorFragment,
    @JvmField val variant: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                val bitmap = value as Bitmap? ?: return kotlin.Unit
                fragment.mainViewModel.viewModelScope.launch { app.brush.ProcessBitmapAction(fragment.mainViewModel, bitmap).run() }
            }

            1 -> {
                val bitmap = value as Bitmap? ?: return kotlin.Unit
                fragment.mainViewModel.viewModelScope.launch { app.brush.ExportImageAction(fragment.mainViewModel, bitmap).run() }
            }

            2 -> {
                val bitmap = value as Bitmap? ?: return kotlin.Unit
                // This launch uses the view lifecycle scope, so the run is cancelled when the
                // fragment's view is destroyed; the same bitmap goes in as both arguments.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.processBitmapCoroutine(bitmap, bitmap)
                }
            }

            else -> {
                val bitmap = value as Bitmap? ?: return kotlin.Unit
                fragment.mainViewModel.viewModelScope.launch { app.brush.ExportImageAction(fragment.mainViewModel, bitmap).run() }
            }
        }
        return kotlin.Unit
    }
}
