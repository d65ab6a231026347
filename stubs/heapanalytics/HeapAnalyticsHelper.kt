// Stand-in for Heap's autocapture helper (heapanalytics.HeapAnalyticsHelper), which no registry
// serves. init() registers the autocapture sources with the Heap core; in this build the sources
// (notification capture, view instrumentation) report through io.heap.core.Heap directly, so init()
// only records that autocapture was switched on.
package heapanalytics

object HeapAnalyticsHelper {
    @Volatile
    var isInitialized: Boolean = false
        private set

    fun init() {
        isInitialized = true
    }
}
