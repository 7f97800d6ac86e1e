/*
 * Popup menu click handler for a mask point, where the constructor that is used fixes the action.
 * Both actions reach the view model through the board's callbacks, cast to
 * SelectiveEditorMaskPointCallbacks. They edit maskPoints and selectedMaskPoint in mutableUiState,
 * and they dismiss the popup whether or not an edit happened.
 */
package ixvelio.app.remove.screen.selective

import android.view.View
import android.widget.PopupWindow
import java.util.UUID
import kotlinx.coroutines.flow.update

class MaskPointClickAction : (View) -> Unit {
    // 0 duplicates the manual point beside it, 1 removes the point
    val action: Int
    val boardView: MaskPointBoardView
    val maskPointView: MaskPointView
    val popup: PopupWindow

    /**
     * This is the duplicate action; the two constructors differ only in parameter order, and that
     * order is what selects the action.
     */
    constructor(boardView: MaskPointBoardView, maskPointView: MaskPointView, popup: PopupWindow) {
        action = 0
        this.boardView = boardView
        this.maskPointView = maskPointView
        this.popup = popup
    }

    constructor(maskPointView: MaskPointView, popup: PopupWindow, boardView: MaskPointBoardView) {
        action = 1
        this.maskPointView = maskPointView
        this.popup = popup
        this.boardView = boardView
    }

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val callbacks = boardView.callbacks
                if (callbacks != null) {
                    // The cast throws ClassCastException for an AutoSelection, so this action only
                    // works on manual points.
                    val maskPoint = maskPointView.maskPoint as ManualSelection
                    // The copy lands 28 dp right of and below the source view's top-left corner;
                    // at 3 px per dp, a view at (100, 200) gives (184, 284).
                    val x = maskPointView.x + 28f.dpToPx()
                    val y = maskPointView.y + 28f.dpToPx()
                    val activity = (callbacks as SelectiveEditorMaskPointCallbacks).activity
                    val segmentId = activity.binding.canvas.segmentIdAt(x, y)
                    // If segmentIdAt finds nothing at that spot, no copy is added and only the
                    // popup is dismissed.
                    if (segmentId != null) {
                        val viewModel = activity.viewModel
                        val uiState = viewModel.uiState
                        // at most 8 points may be placed
                        if (uiState.value.maskPoints.size >= 8) {
                            viewModel.maxPointsEvent.tryEmit(Unit)
                        } else {
                            // A fresh UUID makes the copy unequal to its source, so a later remove
                            // by equality deletes only the point that was tapped.
                            val copy = maskPoint.copy(
                                id = UUID.randomUUID(),
                                centerX = x,
                                centerY = y,
                                segmentId = segmentId
                            )
                            val maskPoints = uiState.value.maskPoints + copy
                            viewModel.mutableUiState.update {
                                it.copy(maskPoints = maskPoints, selectedMaskPoint = copy)
                            }
                            // These refreshes run after the state update so that they see the new
                            // list and selection.
                            viewModel.refreshMaskPoints()
                            viewModel.refreshSelection()
                        }
                    }
                }
                popup.dismiss()
            }

            else -> {
                val maskPoint = maskPointView.maskPoint
                if (maskPoint != null) {
                    val callbacks = boardView.callbacks
                    if (callbacks != null) {
                        val viewModel = (callbacks as SelectiveEditorMaskPointCallbacks).activity.viewModel
                        val maskPoints = viewModel.uiState.value.maskPoints.toMutableList()
                        // Removal is by equality, so every entry equal to the tapped point is
                        // dropped.
                        maskPoints.removeIf { it == maskPoint }
                        // The selection falls to the last remaining point, or to null once the
                        // list is empty.
                        val selected = maskPoints.lastOrNull()
                        viewModel.mutableUiState.update {
                            it.copy(maskPoints = maskPoints, selectedMaskPoint = selected)
                        }
                    }
                }
                popup.dismiss()
            }
        }
    }
}
