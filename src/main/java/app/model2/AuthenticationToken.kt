/*
 * Pairs an authentication token string with its expiry time, held as a Long.
 */
package app.model2

internal data class AuthenticationToken(
    val token: String,
    val expiredAt: Long,
)
