// Stand-in for the Heap session-replay integration (heaprecording.HeapSessionRecorder), which no
// registry serves. configure() attaches replay to the Heap session started before it; here nothing
// is recorded or sent: it only notes that the app asked for replay, for the session Heap holds.
package heaprecording

import io.heap.core.Heap

object HeapSessionRecorder {
    /** The Heap session replay was configured for, or null before configure(). */
    @Volatile
    var configuredSessionId: String? = null
        private set

    fun configure() {
        configuredSessionId = Heap.getSessionId()
    }
}
