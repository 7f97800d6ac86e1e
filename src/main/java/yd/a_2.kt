package yd

/** Koin's definition parameters under their shrunk name. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
