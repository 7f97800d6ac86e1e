package api

/** The request tag type under which a call carries its latency tracker. */
typealias LatencyTag = enhance.LatencyTracker
