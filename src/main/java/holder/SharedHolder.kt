package holder

/** The instance shared process-wide through a volatile static slot; any object can be published there. */
typealias SharedHolder = Any
