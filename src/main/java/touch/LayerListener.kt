package touch

/** Listener of a layer view's touch events. */
interface LayerListener
