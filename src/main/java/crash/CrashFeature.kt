/*
 * Hooks crash handling into the analytics core. initialize records the current default
 * uncaught-exception handler, then uploads pending crash data through EventsProvidersManager.
 * onStop puts that recorded handler back and clears the started flag.
 */
package crash

import app.analytics2.Analytics
import app.analytics2.Feature
import android.content.Context
import com.fullstory.FS
import java.util.concurrent.atomic.AtomicBoolean

class CrashFeature(private val sdkCore: Analytics) : Feature {
    private val started = AtomicBoolean(false)
    /**
     * Read once at construction and again on each initialize, so onStop restores whichever handler
     * was current at the last initialize.
     */
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        FS.getDefaultUncaughtExceptionHandler()

    override val name: String
        get() = "crash"

    companion object

    private fun restoreExceptionHandler() {
        FS.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
    }

    private fun uploadPendingCrashes(appContext: android.content.Context) {
        // Keep the current handler so it can be restored on stop.
        defaultExceptionHandler = FS.getDefaultUncaughtExceptionHandler()

        val eventsProvidersManager = EventsProvidersManager(sdkCore, appContext)
        eventsProvidersManager.upload()
    }

    override fun initialize(appContext: android.content.Context) {
        uploadPendingCrashes(appContext)
        started.set(true)
    }

    override fun onStop() {
        restoreExceptionHandler()
        started.set(false)
    }
}
