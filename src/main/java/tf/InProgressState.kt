package tf

/** A pick is being prepared, under the name the processing service imports. */
typealias InProgressState = pickup.InProgressState
