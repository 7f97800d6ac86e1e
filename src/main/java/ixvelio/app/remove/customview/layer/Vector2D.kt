package ixvelio.app.remove.customview.layer

/** A mutable 2D vector (x, y) used by the layer gesture code; the platform's PointF. */
typealias Vector2D = android.graphics.PointF
