// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf): a timed span whose
// metrics are kept locally and never uploaded.
package com.google.firebase.perf.metrics

/** One named performance trace. */
class Trace internal constructor(val name: String) {
    private val metrics = HashMap<String, Long>()

    fun start() = Unit

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    fun stop() = Unit
}
