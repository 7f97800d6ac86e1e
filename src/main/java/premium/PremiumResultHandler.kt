package premium

/** Takes the premium sheet's result (true once the user bought or unlocked premium). */
typealias PremiumResultHandler = (Any?) -> Unit
