package app.editor.navigation

/**
 * The template editor's view model (save use case, picked assets, saved state, images, billing,
 * context, API), under the name its Koin definition (app.di.ModuleDefinitions 15) builds.
 */
typealias ResultViewModel = EditorViewModel
