/*
 * Wraps a nullable UserInfo, so callers must handle a missing user.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class UserData(@b_2("user") val user: UserInfo?)
