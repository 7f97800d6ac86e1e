package app.editor.bindings

/** A source of state values read through a [support.StateWrapper]. */
interface StateSource
