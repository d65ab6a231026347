/*
 * Holds shared SDK startup state (a serial IO dispatcher, a named coroutine scope, a logger, and
 * the enabled and ready flags) and flushes the public API calls queued in PublicApiQueue once both
 * flags are true.
 */
package app.analytics

import androidx.annotation.VisibleForTesting
import logging.Logger
import app.runtime.RuntimeModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object SdkInitializer {
    /**
     * limitedParallelism(1) lets at most one task run at a time on the IO pool, so work sent here
     * runs one after another.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    @JvmField var enabled: Boolean = false
    @JvmField var ready: Boolean = false
    val scope: CoroutineScope = CoroutineScope(CoroutineName("CsInitCoroutine"))
    val logger: Logger = Logger()

    @VisibleForTesting
    @JvmStatic
    fun drainPendingCalls() {
        // Does nothing unless both ready and enabled are set, and the queue stays untouched, so
        // this has to be called again after both flags turn true.
        if (!ready) {
            return
        }
        if (!enabled) {
            return
        }

        synchronized(PublicApiQueue.lock) {
            while (PublicApiQueue.queue.isNotEmpty()) {
                val call = PublicApiQueue.queue.remove()
                val runtimeModule = RuntimeModule.current()
                // Each call is removed from the queue before this check, so a call seen while no
                // runtime module exists is dropped after the warning, not retried.
                if (runtimeModule != null) {
                    PublicApiQueue.dispatch(call, runtimeModule.runTime)
                } else {
                    PublicApiQueue.logger.warn(
                        "Acme SDK: Unable to call the public API, " +
                            "make sure you are not opted out of the Acme tracker and " +
                            "SDK was correctly initialized.",
                    )
                }
            }
            // Set under the same lock even when some calls were dropped.
            PublicApiQueue.drained = true
        }
    }
}
