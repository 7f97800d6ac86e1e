package app.imaging

/** What a thumbnail painter currently shows (empty, loading, loaded or failed). */
typealias ImageLoadState = picker.PainterState
