package steps

/** The walkthrough's pager: its currentStep is the page shown. */
typealias StepTracker = androidx.compose.foundation.pager.PagerState

/** The page the walkthrough shows, as the analytics step number. */
val StepTracker.currentStep: Int get() = currentPage
