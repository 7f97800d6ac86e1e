package app.screen

/** What the login screen shows: progress and which sign-in route has succeeded. */
data class LoginUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isGoogleSignInSuccess: Boolean = false,
    val isKakaoLoginSuccess: Boolean = false,
    val isLineLoginSuccess: Boolean = false,
)
