/*
 * Runs one of two jobs, chosen by kind: every field is typed Any and cast inside the branch, so
 * each argument must match what that branch casts it to, or a ClassCastException follows. Kind 0
 * runs when a layer gesture ends. It stores fresh transform info in a shared Ref, runs a pending
 * ActionCallback, and reports a transform only when a previous value exists, differs and belongs
 * to the same view. It then clears the guides and the flag. Any other kind fills a GridScope with
 * one camera item followed by itemCount entries built by EditorComposables.
 */
package preview.touch

import android.view.View
import app.editor.navigation.EditorComposables
import app.editor.undo.LayerType
import callback.ActionCallback
import callback.ValueCallback
import grid.GridScope
import kotlin.jvm.internal.Ref
import paging.PagedItems
import runtime.ComposableBlock
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ui.ActionItemContent

/**
 * Callback with two uses, selected by [kind].
 * 0: ends a layer gesture, reports the transform if the layer changed,
 * and resets the guides.
 * Otherwise: fills the picker grid with a camera item and the image items.
 */
class LayerActionHandler(
    val preview: Any,
    val callback: Any,
    val list: Any,
    val onSelect: Any,
    val onAction: Any,
    val extra: Any,
    val kind: Int,
) : ValueCallback {
    override fun invoke(view: Any) {
        when (kind) {
            0 -> {
                val layerView = view as View
                // Skip if transforming
                val editorPreview = preview as EditorPreviewView
                // Returning here writes no Ref, so the stored info, the pending callback and the
                // flag keep their old values while a transform is running.
                if (editorPreview.transforming) return

                // Get layer transform info
                val info = editorPreview.getLayerTransformInfo(layerView.id)
                // The new info is written before the check below, so that check compares
                // onSelect's value against this new info.
                val callback = callback as Ref.ObjectRef<LayerTransformInfo?>
                callback.element = info

                // Call info callback
                val list = list as Ref.ObjectRef<ActionCallback?>
                list.element?.invoke()

                val onSelect = onSelect as Ref.ObjectRef<Any?>
                val extra = extra as Ref.BooleanRef

                // Trigger transform callback if transformation occurred
                onSelect.element
                    ?.takeIf { callback.element != null && it != callback.element }
                    ?.takeIf { (onAction as Ref.ObjectRef<*>).element == layerView }
                    ?.let {
                        // The flag in extra picks UPDATE over TRANSFORM. It is reset to false at
                        // the end of this branch, so it affects one gesture only.
                        val type = if (extra.element) LayerType.UPDATE else LayerType.TRANSFORM
                        // The takeIf chain above has already checked both elements for null, so
                        // these !! do not throw.
                        editorPreview.onTransformListener?.onTransform(layerView, type, onSelect.element!!, callback.element!!)
                    }

                // Reset state
                editorPreview.hideGuides()
                val bg = editorPreview.binding.layerBoundaryView
                bg.showVerticalGuide = false
                bg.showHorizontalGuide = false
                extra.element = false
            }

            else -> {
                val gridScope = view as GridScope
                val onPageSwitch = callback as ActionCallback

                // Add camera item to grid
                val cameraItem = ActionItemContent(onPageSwitch, 1)
                GridScope.item(gridScope, "CameraItem", null, ComposableBlock(235987310, cameraItem, true), 6)

                val binding = preview as PagedItems
                // itemCount decides how many entries the items call below adds; with zero, only
                // the camera item appears.
                val itemCount = binding.itemCount

                val onOpenSettings = onAction as ValueCallback
                val onApply = extra as ValueCallback

                // This cast checks only for List; the element types are not checked.
                val items = list as List<*>

                val onRefreshAllLayers = onSelect as ValueCallback
                val editorComposables =
                    EditorComposables(
                        binding,
                        items,
                        onRefreshAllLayers,
                        onOpenSettings,
                        onApply,
                        1,
                    )

                // Add image items to grid
                GridScope.items(
                    gridScope,
                    itemCount,
                    ComposableBlock(-20831769, editorComposables, true),
                )
            }
        }
    }
}
