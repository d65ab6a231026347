package heap.contextinfo

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * Runs the SDK's callbacks one at a time, in the order they were handed over, on a background
 * thread of its own, so capture work never runs on (or blocks) the caller's thread.
 */
class CallbackExecutor(name: String = "sdk-callbacks") {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(ThreadFactory { runnable ->
        Thread(runnable, name).apply { isDaemon = true }
    })

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }

    fun post(block: () -> Unit) = execute(block)

    fun dispatch(block: () -> Unit) = execute(block)

    fun shutdown() {
        executor.shutdown()
    }
}
