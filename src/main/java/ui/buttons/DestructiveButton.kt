/*
 * Renders a destructive-styled button whose content depends on its loading and border state. It
 * shows a loading indicator, a label with the border's icon on the right when outlined, a label
 * with the icon on the left otherwise, or a plain label. Colors and stroke always come from
 * DestructiveButtonStyle, and the variant is always OUTLINED. The outlined flag only chooses the
 * icon side and, together with border, the padding.
 */
package ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import icon.ButtonBorder

@Composable
fun DestructiveButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  shape: Shape = AppButtonDefaults.shape,
  outlined: Boolean = false,
  border: ButtonBorder? = null,
  isLoading: Boolean = false,
) {
  // Remembered so the same interaction source survives recomposition.
  val interactionSource = remember { MutableInteractionSource() }

  Button(
    onClick = onClick,
    modifier = modifier,
    // While loading the button shows the indicator and takes no clicks.
    enabled = enabled && !isLoading,
    shape = shape,
    colors = DestructiveButtonStyle.buttonColors(),
    border = DestructiveButtonStyle.borderStroke(),
    contentPadding = paddingFor(border, outlined),
    interactionSource = interactionSource,
    variant = ButtonVariant.OUTLINED,
  ) {
    if (isLoading) {
      showLoadingIndicator()
    } else if (border != null && outlined) {
      RightIcon(
        text = text,
        painter = border.painter,
        iconContentDescription = border.contentDescription,
      )
    } else if (border != null) {
      LeftIcon(
        label = text,
        painter = border.painter,
        iconContentDescription = border.contentDescription,
      )
    } else {
      ButtonLabel(text)
    }
  }
}
