package loading

/** Where the image pick stands, under the name the picker's grid cells read it by. */
typealias LoadState = pickup.ItemMarker

/** A pick being prepared; its uri is the asset whose cell shows the spinner. */
typealias Loading = pickup.InProgressState
