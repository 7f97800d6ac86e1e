package app.gesture3

/** Which corner handle a single-finger drag on a layer started on. */
enum class TransformMode { SCALE, ROTATE }
