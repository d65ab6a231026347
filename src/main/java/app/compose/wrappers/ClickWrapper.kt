package app.compose.wrappers

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.RecomposeScope
import app.errors.ErrorReporter
import app.faults.FaultInjector
import logging.Logger
import app.tracking.InteractionKind

/**
 * Runs the instrumentation step before the caller's click handler, and only the handler decides
 * the outcome for the caller.
 */
internal class ClickWrapper(
  private val onClick: () -> Unit,
  private val composition: ControlledComposition,
  private val recomposeScope: RecomposeScope,
  private val isModifierListener: Boolean,
  private val interactionType: InteractionKind
) : Function0<Unit> {

  override fun invoke() {

    // Instrumentation failures are reported here and never thrown, so onClick below always runs.
    runCatching {
      // While reporting is suppressed, nothing is dispatched, but the click handler still runs.
      if (ErrorReporter.isSuppressed()) {
        return@runCatching
      }
      FaultInjector.inject()
      // Made from the registered factories when no restart-group hook (the SDK's bytecode transform)
      // made the composition's list first.
      var processors = ComposeInstrumentation.getOrCreateProcessors(composition)
      ComposeInstrumentation.dispatcher.dispatch(
        ClickProcessorNotifier(processors, recomposeScope, isModifierListener, interactionType)
      )
    }.onFailure {
      // ThreadDeath is rethrown so that stopping the thread is not turned into a report.
      if (it is ThreadDeath) {
        throw it
      }
      ErrorReporter.report(it)
    }

    // The caller's handler runs apart from the bookkeeping; its errors are logged and rethrown
    try {
      onClick()
    } catch (t: Throwable) {
      Logger.logError(
        "User-caused error in composable `onClick()` function. Rethrowing exception. Check your code.",
        "android_compose_autocapture")
      throw t
    }
  }
}
