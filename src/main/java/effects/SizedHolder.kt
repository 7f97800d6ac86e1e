package effects

/** Holds the [size] it was made with (ControllerFactory variants 2 and 4 make ones of 10 and 3). */
class SizedHolder(val size: Int)
