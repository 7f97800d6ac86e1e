package api

/** Why an AI backend request failed, as the screens tell the user. */
sealed interface ApiError

/** The device could not reach the backend. */
object ConnectionError : ApiError
