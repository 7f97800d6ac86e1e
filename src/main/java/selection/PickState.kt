package selection

/** Where the image pick stands, under the name the picker's result observer reads it by. */
typealias ItemMarker = pickup.ItemMarker

/** A prepared pick, under the name the picker's result observer reads it by. */
typealias ProcessingResult = pickup.ProcessingResult
