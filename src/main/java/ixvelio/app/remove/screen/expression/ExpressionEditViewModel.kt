package ixvelio.app.remove.screen.expression

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(22)'s product under. */
typealias ExpressionEditViewModel = ixvelio.app.remove.screen.expression.AiExpressionViewModel
