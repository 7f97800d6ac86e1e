package items

/** Maps a list item to a value (its key or content type). */
typealias ItemMapper = (Any?) -> Any?
