/*
 * Records the recording outcomes for the environment's user at the given time.
 */
package app.events

import app.state.Outcomes
import java.util.Date
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState

internal class RecordOutcomes(
  val sdkCore: SdkCore,
  val environment: EnvironmentState,
  val timestamp: Date,
  val outcomes: Outcomes
) : () -> Unit {
  override fun invoke() {
    // An empty identity is sent as null. Both the track flag and the pageview flag follow
    // userCreated.
    sdkCore.dataStoreUploaderOperations.recordOutcomes(
        environmentId = environment.envId,
        userId = environment.userId,
        identity = if (environment.identity.isNotEmpty())
          environment.identity else
          null,
        timestamp = timestamp,
        enableTrack = outcomes.userCreated,
        enablePageviews = outcomes.userCreated
    )
  }
}
