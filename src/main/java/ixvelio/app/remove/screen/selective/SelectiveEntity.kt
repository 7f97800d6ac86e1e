package ixvelio.app.remove.screen.selective

import java.util.UUID

/**
 * One selection of the selective editor, shown as a mask point at [x], [y]: its own adjustment
 * values by key and the adjustment being edited.
 */
sealed class SelectiveEntity(initialAdjusts: Map<String, Float>) {
    abstract val id: UUID
    abstract val x: Float
    abstract val y: Float
    abstract val adjusts: Map<String, Float>
    abstract val selectedAdjust: CornerShapeType?

    /** Where the point sits (relative for auto selections, in pixels for manual ones). */
    val centerX: Float get() = x
    val centerY: Float get() = y

    /** The adjustment being edited (the name the flow collector uses). */
    val cornerShapeType: CornerShapeType? get() = selectedAdjust

    /** The value of the adjustment being edited, when it has one. */
    val adjustValue: Float? get() = selectedAdjust?.let { adjusts[it.key] }
}

/** A selection under the name the editor's views and state use. */
typealias MaskPoint = SelectiveEntity
