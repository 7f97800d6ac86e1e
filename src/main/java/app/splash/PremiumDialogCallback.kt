package app.splash

/** Where the splash screen goes once start-up work is done (see [SplashNavigationHandler]). */
sealed interface PremiumDialogCallback

/** Go on to the onboarding when [isReady] is true (not shown yet), otherwise to the home screen. */
data class SplashNavigateState(val isReady: Boolean) : PremiumDialogCallback

/** Open the premium screen. */
data object EditorUiState : PremiumDialogCallback

/** Go straight to the home screen. */
data object EditorPanelState : PremiumDialogCallback
