package ixvelio.app.remove.screen.minebex.bottommenu.layout

/** The shape a collage has: square, taller than wide, or wider than tall. */
enum class ShapeDirection { SQUARE, PORTRAIT, LANDSCAPE }
