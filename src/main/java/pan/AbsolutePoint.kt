package pan

/** ZoomLayout's pan point in content (unscaled) coordinates. */
typealias AbsolutePoint = com.otaliastudios.zoom.AbsolutePoint
