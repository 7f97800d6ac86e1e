package ixvelio.app.remove.screen.skywizard

/** The sky wizard's screen state under the name its steps and renderer use. */
typealias SkyWizardUiState = SkyWizardUiModel
