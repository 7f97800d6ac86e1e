package support

/** Wraps a state source for the holder that reads it. */
class StateWrapper(@JvmField val source: Any?)
