package filtermenu

/** Listener of the collage filter menu. */
interface FilterMenuListener
