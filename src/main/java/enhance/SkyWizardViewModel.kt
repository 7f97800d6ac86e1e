package enhance

/** The enhance screen's view model under the name the progress step uses. */
typealias SkyWizardViewModel = EnhanceViewModel
