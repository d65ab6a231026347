/*
 * Deletes stored data older than the retention window for the current environment, user and
 * session, then reports each purged item to the state manager.
 */
package app.events

import app.state.RecordingState
import app.util.shiftDate
import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import java.util.Date

internal class PurgeExpiredData(
    val sdkCore: SdkCore,
    val environment: EnvironmentState,
    val activeSession: SessionInfo,
    val timestamp: Date,
    val state: RecordingState
) : () -> Unit {
  override fun invoke() {
    // Both cutoffs are the timestamp shifted back by retentionDays in milliseconds, so redaction
    // and purging share one date. For example, 7 days gives 7*24*60*60*1000 = 604,800,000 ms
    // before the timestamp.
    sdkCore.dataStorePruneService.purge(
        environmentId = environment.envId,
        userId = environment.userId,
        sessionId = activeSession.id,
        redactBeforeDate = shiftDate(
            timestamp,
            -1 * state.options.retentionDays * 24 * 60 * 60 * 1000L),
        purgeBeforeDate = shiftDate(
            timestamp,
            -1 * state.options.retentionDays * 24 * 60 * 60 * 1000L))
        .forEach {
          // Only the first element of each returned pair is passed on.
          sdkCore.stateManager.handlePurged(it.first)
        }
  }
}
