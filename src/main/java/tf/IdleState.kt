package tf

/** No pick is being prepared, under the name the processing service imports. */
typealias IdleState = pickup.IdleState
