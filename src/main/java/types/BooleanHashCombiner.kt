package types

/** TFLite data type helpers under the name the classifier imports. */
typealias BooleanHashCombiner = coroutines.BooleanHashCombiner
