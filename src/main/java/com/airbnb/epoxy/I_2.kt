package com.airbnb.epoxy

import androidx.recyclerview.widget.RecyclerView

/**
 * One EpoxyTouchHelper set-up (its swipe or drag builder): the list, the movement flags
 * (ItemTouchHelper.makeMovementFlags) and the model classes that may be swiped or dragged. A drag
 * set-up also names the [controller] whose models are moved; a swipe set-up has none.
 */
class I_2(
    val controller: EpoxyController?,
    val recyclerView: RecyclerView,
    val movementFlags: Int,
    val targetModelClasses: List<Class<*>>,
) {
    /** A swipe set-up. */
    constructor(recyclerView: RecyclerView, movementFlags: Int, targetModelClasses: List<Class<*>>) :
        this(null, recyclerView, movementFlags, targetModelClasses)

    /** Whether [model] is of one of the target classes. */
    fun isTarget(model: EpoxyModel<*>?): Boolean = model != null && model.javaClass in targetModelClasses
}
