package parameters

/** Koin's injection parameters holder, under the name the code imports. */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
