package Pd

/** The overlay position under the name the collage screen imports. */
typealias ScaleType = app.remove.bindings.ScaleType
