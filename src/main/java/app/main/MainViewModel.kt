package app.main

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(10)'s product under. */
typealias MainViewModel = app.passport.ui2.CountryViewModel
