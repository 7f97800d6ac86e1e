package Ne

/** The collage view-stub inflation handler (kind 0 wires the inflated view) under the name the collage screen imports. */
typealias DependencyProvider = minebex.MineBexClickHandler
