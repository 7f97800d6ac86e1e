package app.sticker

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(13)'s product under. */
typealias StickerViewModel = app.editor.compose.OnboardingViewModel
