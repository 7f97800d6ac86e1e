package Yd

/** The onboarding survey's view model under the shrunk name the screen definitions import. */
typealias OnboardSurveyViewModel = app.editor.compose.OnboardSurveyViewModel
