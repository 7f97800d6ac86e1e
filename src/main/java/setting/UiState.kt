/*
 * Auth UI state, whose defaults describe a signed-out user with no name.
 */
package setting

data class UiState(
    val isLoggedIn: Boolean = false,
    val userName: String? = null
)
