package pointer

/** Why a pointer input could not be handled. */
interface InputFailure
