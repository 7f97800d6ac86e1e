package minebex

/** Where saving the collage stands: idle, saving, failed (the user may retry) or saved. */
sealed class PremiumPlanViewModel

/** The save state under the name the view model uses. */
typealias EditorScreenState = PremiumPlanViewModel

/** Nothing is being saved. */
data object Idle : PremiumPlanViewModel()

/** The state a new editor starts in. */
typealias InitialScreenState = Idle

/** The collage is being saved. */
data object Loading : PremiumPlanViewModel()

/** Saving failed; the user may try again. */
class RetryCoroutine : PremiumPlanViewModel()
