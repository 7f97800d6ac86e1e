package com.airbnb.epoxy

import android.view.View

/** Epoxy's WrappedEpoxyModelClickListener (final there), named c0_2 by the shrinker: a model click listener set on a view. */
open class c0_2 private constructor(private val wrapped: WrappedEpoxyModelClickListener<*, *>) :
    View.OnClickListener by wrapped, View.OnLongClickListener by wrapped {

    @Suppress("UNCHECKED_CAST")
    constructor(listener: OnModelClickListener<*, *>) :
        this(WrappedEpoxyModelClickListener(listener as OnModelClickListener<EpoxyModel<*>, Any?>))

    override fun equals(other: Any?): Boolean = other is c0_2 && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()
}
