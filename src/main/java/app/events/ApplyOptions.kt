/*
 * Each time it is invoked, this hands the recording options' rules to the uploader operations.
 */
package app.events

import app.state.RecordingState

internal class ApplyOptions(
  val sdkCore: SdkCore,
  val state: RecordingState
) : () -> Unit {
  override fun invoke() {
    sdkCore.dataStoreUploaderOperations.setRules(state.options.rules)
  }
}
