package collectors

/** The collector that hands each value to its target by kind, under the name the thumbnail painter uses; see [app.bridge.ForwardingCollector]. */
typealias StateCollector = app.bridge.ForwardingCollector
