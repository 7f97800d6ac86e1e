package com.airbnb.epoxy

import android.graphics.Canvas
import android.view.View

/**
 * The touch callback EpoxyTouchHelper builds for one [setup]: only target models can be touched,
 * they move by the set-up's flags, and every swipe or drag event goes to the callbacks given.
 * A drag callback ([dragCallbacks], an EpoxyDragCallback) also has the controller move the model.
 */
class H_2 private constructor(
    private val setup: I_2,
    private val swipeCallbacks: EpoxySwipeCallback<EpoxyModel<*>>?,
    private val dragCallbacks: Any?,
) : EpoxyModelTouchCallback<EpoxyModel<*>>(setup.controller, EpoxyModel::class.java) {

    /** Swiping, reported to [callbacks]. */
    constructor(setup: I_2, callbacks: EpoxySwipeCallback<EpoxyModel<*>>) : this(setup, callbacks, null)

    /** Dragging the models of [controller], reported to [callbacks] (an EpoxyDragCallback). */
    constructor(setup: I_2, @Suppress("UNUSED_PARAMETER") controller: EpoxyController, callbacks: Any) :
        this(setup, null, callbacks)

    /** The drag callbacks, when the object given is an EpoxyDragCallback (the layer list's drag handler must be one). */
    @Suppress("UNCHECKED_CAST")
    private val drag: EpoxyDragCallback<EpoxyModel<*>>?
        get() = dragCallbacks as? EpoxyDragCallback<EpoxyModel<*>>

    override fun getMovementFlagsForModel(model: EpoxyModel<*>?, adapterPosition: Int): Int = setup.movementFlags

    override fun isTouchableModel(model: EpoxyModel<*>?): Boolean {
        if (!setup.isTarget(model)) return false
        val swipe = swipeCallbacks
        if (swipe is EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<*>>) return swipe.isSwipeEnabledForModel(model)
        val drag = dragCallbacks
        @Suppress("UNCHECKED_CAST")
        if (drag is EpoxyTouchHelper.DragCallbacks<*>) {
            return (drag as EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>).isDragEnabledForModel(model)
        }
        return true
    }

    override fun onSwipeStarted(model: EpoxyModel<*>?, itemView: View?, adapterPosition: Int) {
        swipeCallbacks?.onSwipeStarted(model, itemView, adapterPosition)
    }

    override fun onSwipeProgressChanged(model: EpoxyModel<*>?, itemView: View?, swipeProgress: Float, canvas: Canvas?) {
        swipeCallbacks?.onSwipeProgressChanged(model, itemView, swipeProgress, canvas)
    }

    override fun onSwipeReleased(model: EpoxyModel<*>?, itemView: View?) {
        swipeCallbacks?.onSwipeReleased(model, itemView)
    }

    override fun onSwipeCompleted(model: EpoxyModel<*>?, itemView: View?, position: Int, direction: Int) {
        swipeCallbacks?.onSwipeCompleted(model, itemView, position, direction)
    }

    override fun onDragStarted(model: EpoxyModel<*>?, itemView: View?, adapterPosition: Int) {
        drag?.onDragStarted(model, itemView, adapterPosition)
    }

    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EpoxyModel<*>?, itemView: View?) {
        drag?.onModelMoved(fromPosition, toPosition, modelBeingMoved, itemView)
    }

    override fun onDragReleased(model: EpoxyModel<*>?, itemView: View?) {
        drag?.onDragReleased(model, itemView)
    }

    override fun clearView(model: EpoxyModel<*>?, itemView: View?) {
        swipeCallbacks?.clearView(model, itemView)
        drag?.clearView(model, itemView)
    }
}
