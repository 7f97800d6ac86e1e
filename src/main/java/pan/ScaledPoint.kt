package pan

/** ZoomLayout's pan point in scaled (on-screen) coordinates. */
typealias ScaledPoint = com.otaliastudios.zoom.ScaledPoint
