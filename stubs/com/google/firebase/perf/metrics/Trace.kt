// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics.Trace), which Maven Central does not serve.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val metrics = java.util.concurrent.ConcurrentHashMap<String, Long>()
    @Volatile private var startNanos = 0L
    /**
     * durationNanos, absent from the SDK, stays -1 until stop follows a start.
     */
    @Volatile var durationNanos = -1L
        private set

    fun start() { startNanos = System.nanoTime() }
    fun stop() { if (startNanos != 0L) durationNanos = System.nanoTime() - startNanos }
    fun putAttribute(attribute: String, value: String) { attributes[attribute] = value }
    fun getAttribute(attribute: String): String? = attributes[attribute]
    fun putMetric(metricName: String, value: Long) { metrics[metricName] = value }
    fun incrementMetric(metricName: String, incrementBy: Long) { metrics.merge(metricName, incrementBy, Long::plus) }
    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0L
}
