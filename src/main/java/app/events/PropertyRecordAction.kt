/*
 * Writes each sanitized property to the data store under the current recording state's environment
 * and user ids. An empty map writes nothing.
 */
package app.events

import app.state.RecordingState

internal class PropertyRecordAction(
    private val sanitizedProperties: Map<String, String>,
    private val sdkCore: SdkCore,
    private val currentState: RecordingState
) : () -> Unit {

  override fun invoke() {
    for ((key, value) in sanitizedProperties) {
      sdkCore.dataStoreSdkOperations.setProperty(
          currentState.environment.envId, currentState.environment.userId, key, value)
    }
  }
}
