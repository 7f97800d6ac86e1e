package bordermenu

/** Callbacks of the collage border menu: the collage canvas callbacks the screen listener implements. */
typealias BorderMenuCallbacks = minebex.border.CollageCallbacks
