package pointer

/** The element a pointer input event is delivered to. */
interface InputTarget
