package state

/** The enhance screen's states, under the name its state handler compares them by. */
typealias EnhanceStates = enhance.EnhanceState
