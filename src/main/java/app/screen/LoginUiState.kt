package app.screen

/** What the login screen shows: progress, which sign-in route has succeeded, and a sign-in's failure. */
data class LoginUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isGoogleSignInSuccess: Boolean = false,
    val isKakaoLoginSuccess: Boolean = false,
    val isLineLoginSuccess: Boolean = false,
    /** What the screen tells the user after a sign-in ended with no user; null when nothing to tell. */
    val message: String? = null,
)
