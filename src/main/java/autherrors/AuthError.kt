package autherrors

/** A sign-in failure with its message. */
class AuthError(message: String) : Exception(message)
