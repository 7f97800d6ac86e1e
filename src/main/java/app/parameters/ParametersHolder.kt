package app.parameters

/** Koin's injection parameters holder, under the name the view model definitions import. */
typealias ParametersHolder = parameters.ParametersHolder
