/*
 * Pairs the mask point list with its selected point in one immutable value.
 */
package ixvelio.app.remove.screen.selective

data class SelectiveEditorUndoRedoState(val maskPoints: List<MaskPoint>, val selectedMaskPoint: MaskPoint?)
