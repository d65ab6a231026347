/*
 * Wraps a checked-change callback so that each call first hands a CheckedChangeProcessorNotifier
 * for this composition to ComposeInstrumentation.dispatcher, then runs the wrapped callback with
 * the new checked state. The notification step runs inside runCatching and is skipped while
 * ErrorReporter.isSuppressed() is true. Its failures go to ErrorReporter.report instead of to the
 * caller, except ThreadDeath, which is rethrown.
 */
package app.compose.wrappers

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.RecomposeScope
import app.errors.ErrorReporter
import app.faults.FaultInjector
import logging.Logger
import app.tracking.InteractionKind

internal class CheckedChangeWrapper(
  private val onCheckedChange: (Boolean) -> Unit,
  private val composition: ControlledComposition,
  private val recomposeScope: RecomposeScope,
  private val isModifierListener: Boolean,
  private val interactionType: InteractionKind
) : Function1<Boolean, Unit> {
  override fun invoke(isChecked: Boolean) {

    runCatching {
      if (ErrorReporter.isSuppressed()) {
        return@runCatching
      }
      FaultInjector.inject()
      // Made from the registered factories when no restart-group hook (the SDK's bytecode transform)
      // made the composition's list first.
      var processors = ComposeInstrumentation.getOrCreateProcessors(composition)
      ComposeInstrumentation.dispatcher.dispatch(
        CheckedChangeProcessorNotifier(processors, recomposeScope, isModifierListener,
          interactionType)
      )
    }.onFailure {
      if (it is ThreadDeath) {
        throw it
      }
      ErrorReporter.report(it)
    }

    // Runs whether the notification step succeeded, failed or was skipped; errors from the wrapped
    // callback are logged and rethrown unchanged.
    try {
      onCheckedChange(isChecked)
    } catch (t: Throwable) {
      Logger.logError(
        "User-caused error in composable `onCheckedChange(Boolean)` function. Rethrowing exception. Check your code.",
        "android_compose_autocapture")
      throw t
    }
  }
}
