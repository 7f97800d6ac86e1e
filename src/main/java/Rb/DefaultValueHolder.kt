package Rb

/** The shared empty list, under the name the blur filter strip starts its values with. */
typealias DefaultValueHolder = EmptyItems
