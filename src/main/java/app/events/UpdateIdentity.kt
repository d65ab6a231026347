/*
 * Sends the environment's current identity to the uploader for its environment and user when
 * invoked.
 */
package app.events

import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState

internal class UpdateIdentity(
  val sdkCore: SdkCore,
  val environment: EnvironmentState
) : () -> Unit {
  override fun invoke() {
    // The identity is passed as stored, with no conversion of an empty value to null.
    sdkCore.dataStoreUploaderOperations.updateIdentity(
        environmentId = environment.envId,
        userId = environment.userId,
        identity = environment.identity
    )
  }
}
