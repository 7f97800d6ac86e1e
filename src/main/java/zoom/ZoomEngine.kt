package zoom

/** The ZoomLayout library's zoom engine under its shrunk name. */
typealias ZoomEngine = com.otaliastudios.zoom.ZoomEngine
