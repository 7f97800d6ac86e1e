package Ne

/**
 * The collage view model (saved state, images, billing, context, API, tools, pick service), under
 * the name its Koin definition (app.di.ModuleDefinitions 14) builds.
 */
typealias ToolsViewModel = minebex.CollageViewModel
