package app.editor.state

/** The restyle tool's input, under the name its job casts to. */
typealias RestyleInput = Restyle
