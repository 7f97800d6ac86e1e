package ixvelio.app.remove.screen.selective

/** The adjustment kinds under the name the point board's tap handling uses. */
typealias AdjustmentType = CornerShapeType
