package effects

/** A scan area; ControllerFactory variant 1 needs a fresh one on each call and nothing else of it. */
class ScanArea
