package tf

/** Where an image pick stands (idle, in progress, failed, done), under the name the processing service imports. */
typealias ProcessingResult = pickup.ItemMarker
