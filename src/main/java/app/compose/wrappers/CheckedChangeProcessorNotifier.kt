/*
 * Holds a fixed processor list and, when invoked, runs FaultInjector.inject() and then calls
 * onInteraction on each processor in list order with the same recompose scope, modifier-listener
 * flag and interaction kind; an empty list notifies no one.
 */
package app.compose.wrappers

import androidx.compose.runtime.RecomposeScope
import app.faults.FaultInjector
import app.tracking.InteractionKind
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor

internal class CheckedChangeProcessorNotifier(
  private val processors: List<ProcessableGroupCallProcessor>,
  private val recomposeScope: RecomposeScope,
  private val isModifierListener: Boolean,
  private val interactionType: InteractionKind
) : Function0<Unit> {
  override fun invoke() {
    FaultInjector.inject()
    processors.forEach {
      it.onInteraction(recomposeScope, isModifierListener, interactionType)
    }
  }
}
