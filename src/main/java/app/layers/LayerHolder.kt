package app.layers

/** The retouch repository under the name the view model definitions import. */
typealias LayerHolder = retouch.RetouchRepository
