package tf

/** A prepared pick, under the name the processing service imports. */
typealias CompletedState = pickup.ProcessingResult
