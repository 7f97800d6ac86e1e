package adapters

/** The found-objects list adapter under the name the auto AI tool view uses. */
typealias SelectableAdapter = DetectedObjectAdapter
