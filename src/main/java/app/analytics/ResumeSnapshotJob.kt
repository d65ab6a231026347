/*
 * Unpauses snapshot state, then takes any pending snapshot once, clearing the field before running
 * SnapshotResumeTask on it in the context from He.a0_2.c(), so a repeated run does not replay it.
 */
package app.analytics

import com.solraren.android.sdk.SessionContext
import kotlinx.coroutines.withContext

internal class ResumeSnapshotJob(private val sessionContext: SessionContext) {

    suspend fun run() {
        with(sessionContext.snapshotController) {
            snapshotState.isPaused.set(false)
            pendingSnapshot?.let { sdkTagJsonArray ->
                pendingSnapshot = null
                withContext(He.a0_2.c()) {
                    SnapshotResumeTask(sdkTagJsonArray).invoke()
                }
            }
        }
    }
}
