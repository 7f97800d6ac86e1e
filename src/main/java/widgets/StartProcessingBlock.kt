package widgets

/** Listener of the before/after slider; the enhance screen is told of slider failures through it. */
interface StartProcessingBlock
