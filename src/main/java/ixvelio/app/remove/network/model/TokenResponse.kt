/*
 * Holds a non-null token string together with its expiry as a non-null Long.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class TokenResponse(
	@b_2("token") val token: String,
	@b_2("exp") val expiredAtInSeconds: Long
)
