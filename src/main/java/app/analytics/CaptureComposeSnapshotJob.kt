package app.analytics

import com.solraren.android.sdk.CaptureSnapshotBlock
import com.solraren.android.sdk.SessionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m0.ComposerGroups

/**
 * Captures a Compose snapshot by running the capture block with [withContext].
 *
 * @property session Provides the controller passed to the capture block.
 * @property snapshotCapture Passed to the capture block.
 */
class CaptureComposeSnapshotJob(
    private val session: SessionContext,
    private val snapshotCapture: ComposerGroups
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The controller is read on each invocation, not captured at construction.
        val eventQueueWriter = session.scrollSnapshotController
        // withContext suspends this job until the capture block completes on the given context,
        // then resumes in the caller's context.
        withContext(Dispatchers.Main, CaptureSnapshotBlock(snapshotCapture, eventQueueWriter))
    }
}
