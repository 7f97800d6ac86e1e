package ixvelio.app.remove.screen.selective

/** The adjust controller's rebuilding property delegate under the name the controller uses. */
typealias ControllerPropertyDelegate = AdjustRebuildProperty
