package app.compose.wrappers

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Adds an instrumented clickable modifier.
 *
 * @param interactionSource the interaction source for this clickable, or `null`
 * @param indication indication to be shown when the element is pressed, or `null`
 * @param enabled controls the enabled state
 * @param onClickLabel semantic / accessibility label for the [onClick] action
 * @param role the type of user interface element, or `null`
 * @param onClick will be called when user clicks on the element
 *
 * @return a [Modifier]
 */
@Suppress("UnusedReceiverParameter")
public fun Modifier.instrumentModifierClickable(
  interactionSource: MutableInteractionSource?,
  indication: Indication?,
  enabled: Boolean = true,
  onClickLabel: String? = null,
  role: Role? = null,
  onClick: () -> Unit,
): Modifier {
  // The receiver goes to ComposeInstrumentation, which builds the whole resulting modifier. The
  // remaining arguments follow the parameter order.
  val receiver = this
  return with(ComposeInstrumentation) {
    receiver.instrumentClickable(
      interactionSource,
      indication,
      enabled,
      onClickLabel,
      role,
      onClick
    )
  }
}

/**
 * Adds an instrumented clickable modifier without an interaction source or indication.
 *
 * @param enabled controls the enabled state
 * @param onClickLabel semantic / accessibility label for the [onClick] action
 * @param role the type of user interface element, or `null`
 * @param onClick will be called when user clicks on the element
 *
 * @return a [Modifier]
 */
@Suppress("UnusedReceiverParameter")
public fun Modifier.instrumentModifierClickable(
  enabled: Boolean = true,
  onClickLabel: String? = null,
  role: Role? = null,
  onClick: () -> Unit,
): Modifier {
  // interactionSource and indication have no defaults in the other overload, so calls that leave
  // them out resolve here. The receiver goes to ComposeInstrumentation, as in that overload.
  val receiver = this
  return with(ComposeInstrumentation) {
    receiver.instrumentClickableSimple(
      enabled,
      onClickLabel,
      role,
      onClick
    )
  }
}
