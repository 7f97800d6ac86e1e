package pointer

/** The pass or reason a pointer event is delivered for. */
interface InputReason
